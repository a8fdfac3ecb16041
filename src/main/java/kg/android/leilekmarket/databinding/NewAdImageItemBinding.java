/*
 * Base data binding for the new_ad_image_item layout: it keeps the radio button view and the
 * NewImage variable, while a subclass supplies setNewImage and performs the actual view updates.
 * All the static inflate and bind overloads resolve to the same layout id. They differ only in
 * parent, attachment and binding component, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.NewImage;

/**
 * Binding for one candidate image of a new ad: the picture and its selection radio button.
 */
public abstract class NewAdImageItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton newAdImageRadio;

  /**
   * Shown by the implementation: its image Uri in the picture and checked in the radio button.
   */
  @Bindable
  protected NewImage mNewImage;

  /**
   * The subclass maps the views and passes the radio button in; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected NewAdImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton newAdImageRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newAdImageRadio = newAdImageRadio;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the views at once.
   */
  public abstract void setNewImage(@Nullable NewImage newImage);

  @Nullable
  public NewImage getNewImage() {
    // Returns the last value given to setNewImage, or null before the first call.
    return mNewImage;
  }

  @NonNull
  public static NewAdImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAdImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewAdImageItemBinding>inflateInternal(inflater, R.layout.new_ad_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewAdImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root takes no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewAdImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewAdImageItemBinding>inflateInternal(inflater, R.layout.new_ad_image_item, null, false, component);
  }

  public static NewAdImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewAdImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a new_ad_image_item layout, or the cast fails.
    return (NewAdImageItemBinding)bind(component, view, R.layout.new_ad_image_item);
  }
}
