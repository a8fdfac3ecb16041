/*
 * Data binding base that a subclass extends to draw a Tariff into a tariff_item row. The view
 * references are final and set once in the constructor, so callers can keep them for the binding's
 * whole lifetime. The two variables are written only through the abstract setters, and the getters
 * return whatever was last set. The inflate and bind overloads all resolve to R.layout.tariff_item
 * and differ in parent, attachment and binding component.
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

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.Tariff;
import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

/**
 * Generated base class for the tariff_item layout: four views plus the tariff and preferences
 * variables.
 */
public abstract class TariffItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tariffItemDesc;

  @NonNull
  public final ImageView tariffItemImg;

  @NonNull
  public final TextView tariffItemPrice;

  @NonNull
  public final TextView tariffItemTitle;

  @Bindable
  protected Tariff mTariff;

  @Bindable
  protected PreferencesHelper mPreferences;

  /**
   * Arguments are stored in the order description, image, price, title; a subclass that passed
   * them in another order would put views in the wrong fields.
   */
  protected TariffItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tariffItemDesc, ImageView tariffItemImg, TextView tariffItemPrice,
      TextView tariffItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tariffItemDesc = tariffItemDesc;
    this.tariffItemImg = tariffItemImg;
    this.tariffItemPrice = tariffItemPrice;
    this.tariffItemTitle = tariffItemTitle;
  }

  public abstract void setTariff(@Nullable Tariff tariff);

  @Nullable
  public Tariff getTariff() {
    // Null until setTariff is called.
    return mTariff;
  }

  public abstract void setPreferences(@Nullable PreferencesHelper preferences);

  @Nullable
  public PreferencesHelper getPreferences() {
    // Null until setPreferences is called; it is set independently of the tariff.
    return mPreferences;
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is not added to root, but root still supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.inflate
  */
  @NonNull
  @Deprecated
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TariffItemBinding>inflateInternal(inflater, R.layout.tariff_item, root, attachToRoot, component);
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.inflate
  */
  @NonNull
  @Deprecated
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TariffItemBinding>inflateInternal(inflater, R.layout.tariff_item, null, false, component);
  }

  public static TariffItemBinding bind(@NonNull View view) {
    // Binds an already inflated tariff_item root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.bind
  */
  @Deprecated
  public static TariffItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tariff_item layout; a binding of any other type makes the
    // cast fail.
    return (TariffItemBinding)bind(component, view, R.layout.tariff_item);
  }
}
