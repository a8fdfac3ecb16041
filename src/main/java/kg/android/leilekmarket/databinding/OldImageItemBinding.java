/*
 * Base data binding for the old_image_item layout: it holds only the Gallery variable, and a
 * subclass implements setOldImage and draws the image. Every inflate and bind overload targets the
 * same layout id. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.Gallery;

/**
 * Binding for one image already attached to an ad. It has no view fields; the implementation shows
 * oldImage's image url.
 */
public abstract class OldImageItemBinding extends ViewDataBinding {
  /**
   * Shown by the implementation through its image url.
   */
  @Bindable
  protected Gallery mOldImage;

  /**
   * No view is exposed publicly, so only the binding component, the root and the local field count
   * are passed on.
   */
  protected OldImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOldImage(@Nullable Gallery oldImage);

  @Nullable
  public Gallery getOldImage() {
    // Null until setOldImage is first called.
    return mOldImage;
  }

  @NonNull
  public static OldImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OldImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OldImageItemBinding>inflateInternal(inflater, R.layout.old_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static OldImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OldImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OldImageItemBinding>inflateInternal(inflater, R.layout.old_image_item, null, false, component);
  }

  public static OldImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OldImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a old_image_item layout, or the cast fails.
    return (OldImageItemBinding)bind(component, view, R.layout.old_image_item);
  }
}
