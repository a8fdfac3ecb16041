/*
 * Declares the two views of a category item, an image and a title, along with bindable category
 * and locale variables whose setters the subclass implements. The inflate and bind overloads
 * obtain the binding from ViewDataBinding using the category_item layout. The non-deprecated
 * overloads supply DataBindingUtil's default component.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Locale;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryItemImg;

  @NonNull
  public final TextView categoryItemTitle;

  @Bindable
  protected Category mCategory;

  @Bindable
  protected Locale mLocale;

  /**
   * Receives views already located by the subclass. Because both view fields are final, they keep
   * these views for the binding's lifetime.
   */
  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryItemImg, TextView categoryItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItemImg = categoryItemImg;
    this.categoryItemTitle = categoryItemTitle;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  public abstract void setLocale(@Nullable Locale locale);

  @Nullable
  public Locale getLocale() {
    return mLocale;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater still uses root to resolve the item's layout
    // parameters but does not add the item to it.
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, null, false, component);
  }

  public static CategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a category_item layout.
    return (CategoryItemBinding)bind(component, view, R.layout.category_item);
  }
}
