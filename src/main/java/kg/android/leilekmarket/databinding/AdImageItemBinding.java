/*
 * Declares the binding for the ad_image_item layout: one image view and a bindable NewImage, whose
 * setter is left to the implementing class. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with this layout id, using DataBindingUtil's default component
 * when none is passed.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.NewImage;

public abstract class AdImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImageItemImg;

  @Bindable
  protected NewImage mNewImage;

  protected AdImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImageItemImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImageItemImg = adImageItemImg;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind, so the image updates
   * on the next pass.
   */
  public abstract void setNewImage(@Nullable NewImage newImage);

  @Nullable
  public NewImage getNewImage() {
    return mNewImage;
  }

  @NonNull
  public static AdImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.inflate
  */
  @NonNull
  @Deprecated
  public static AdImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<AdImageItemBinding>inflateInternal(inflater, R.layout.ad_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.inflate
  */
  @NonNull
  @Deprecated
  public static AdImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root is inflated without parent layout parameters and is not
    // attached.
    return ViewDataBinding.<AdImageItemBinding>inflateInternal(inflater, R.layout.ad_image_item, null, false, component);
  }

  public static AdImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.bind
  */
  @Deprecated
  public static AdImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library chooses the binding class from the layout id
    // ad_image_item.
    return (AdImageItemBinding)bind(component, view, R.layout.ad_image_item);
  }
}
