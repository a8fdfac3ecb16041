/*
 * Holds typed references to the views of the edit_ad_fragment layout, along with two bindable
 * variables: an AdDetail and an EditAdViewModel. It also offers static factories that inflate or
 * bind that layout. The overloads without a component pass DataBindingUtil's default component to
 * their deprecated counterparts. Those call the base class's inflateInternal or bind with
 * R.layout.edit_ad_fragment and cast the result to this type. The setters are abstract, so storing
 * a variable and scheduling a rebind is left to the subclass. The getters only return the
 * protected fields that the subclass writes.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.AdDetail;
import kg.android.leilekmarket.ui.ads.edit.EditAdViewModel;

public abstract class EditAdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseImgTextview;

  @NonNull
  public final ImageView editAdBack;

  @NonNull
  public final Spinner editAdCategories;

  @NonNull
  public final TextView editAdCategoriesLabel;

  @NonNull
  public final Spinner editAdCurrency;

  @NonNull
  public final ConstraintLayout editAdCurrencyLayout;

  @NonNull
  public final TextInputEditText editAdDesc;

  @NonNull
  public final TextInputLayout editAdDescLayout;

  @NonNull
  public final RecyclerView editAdImages;

  @NonNull
  public final TextInputEditText editAdPhone1;

  @NonNull
  public final TextInputLayout editAdPhone1Layout;

  @NonNull
  public final TextInputEditText editAdPhone2;

  @NonNull
  public final TextInputLayout editAdPhone2Layout;

  @NonNull
  public final TextInputEditText editAdPrice;

  @NonNull
  public final TextInputLayout editAdPriceLayout;

  @NonNull
  public final TextView editAdRegionLabel;

  @NonNull
  public final Spinner editAdRegions;

  @NonNull
  public final Spinner editAdSubcategories;

  @NonNull
  public final TextView editAdSubcategoriesLabel;

  @NonNull
  public final RecyclerView editAdTariffs;

  @NonNull
  public final TextView editAdTariffsTextview;

  @NonNull
  public final MaterialToolbar editAdToolbar;

  @NonNull
  public final TextInputEditText editAdWhatsapp;

  @NonNull
  public final TextInputLayout editAdWhatsappLayout;

  @NonNull
  public final RecyclerView oldImages;

  @NonNull
  public final TextView oldImagesLabel;

  @NonNull
  public final ImageView oldMainImg;

  /**
   * Null until setAdDetail runs. The subclass writes it and its getter returns it, so reading it
   * before any set yields null.
   */
  @Bindable
  protected AdDetail mAdDetail;

  /**
   * Written only through the subclass's setEditAdViewModel. The subclass reads it when the save
   * button is clicked, not when bindings run.
   */
  @Bindable
  protected EditAdViewModel mEditAdViewModel;

  /**
   * Every view must arrive already resolved; this constructor only stores them in final fields.
   * _localFieldCount goes to the base class as the number of observed fields, and the subclass
   * passes 0.
   */
  protected EditAdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseImgTextview, ImageView editAdBack, Spinner editAdCategories,
      TextView editAdCategoriesLabel, Spinner editAdCurrency,
      ConstraintLayout editAdCurrencyLayout, TextInputEditText editAdDesc,
      TextInputLayout editAdDescLayout, RecyclerView editAdImages, TextInputEditText editAdPhone1,
      TextInputLayout editAdPhone1Layout, TextInputEditText editAdPhone2,
      TextInputLayout editAdPhone2Layout, TextInputEditText editAdPrice,
      TextInputLayout editAdPriceLayout, TextView editAdRegionLabel, Spinner editAdRegions,
      Spinner editAdSubcategories, TextView editAdSubcategoriesLabel, RecyclerView editAdTariffs,
      TextView editAdTariffsTextview, MaterialToolbar editAdToolbar,
      TextInputEditText editAdWhatsapp, TextInputLayout editAdWhatsappLayout, RecyclerView oldImages,
      TextView oldImagesLabel, ImageView oldMainImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseImgTextview = chooseImgTextview;
    this.editAdBack = editAdBack;
    this.editAdCategories = editAdCategories;
    this.editAdCategoriesLabel = editAdCategoriesLabel;
    this.editAdCurrency = editAdCurrency;
    this.editAdCurrencyLayout = editAdCurrencyLayout;
    this.editAdDesc = editAdDesc;
    this.editAdDescLayout = editAdDescLayout;
    this.editAdImages = editAdImages;
    this.editAdPhone1 = editAdPhone1;
    this.editAdPhone1Layout = editAdPhone1Layout;
    this.editAdPhone2 = editAdPhone2;
    this.editAdPhone2Layout = editAdPhone2Layout;
    this.editAdPrice = editAdPrice;
    this.editAdPriceLayout = editAdPriceLayout;
    this.editAdRegionLabel = editAdRegionLabel;
    this.editAdRegions = editAdRegions;
    this.editAdSubcategories = editAdSubcategories;
    this.editAdSubcategoriesLabel = editAdSubcategoriesLabel;
    this.editAdTariffs = editAdTariffs;
    this.editAdTariffsTextview = editAdTariffsTextview;
    this.editAdToolbar = editAdToolbar;
    this.editAdWhatsapp = editAdWhatsapp;
    this.editAdWhatsappLayout = editAdWhatsappLayout;
    this.oldImages = oldImages;
    this.oldImagesLabel = oldImagesLabel;
    this.oldMainImg = oldMainImg;
  }

  /**
   * Implementations are expected to store the value, mark it changed and request a rebind. Passing
   * null is allowed by the annotation.
   */
  public abstract void setAdDetail(@Nullable AdDetail adDetail);

  @Nullable
  public AdDetail getAdDetail() {
    return mAdDetail;
  }

  public abstract void setEditAdViewModel(@Nullable EditAdViewModel editAdViewModel);

  @Nullable
  public EditAdViewModel getEditAdViewModel() {
    return mEditAdViewModel;
  }

  /**
   * Behaves like LayoutInflater's attachToRoot. With true the new root is added to root; with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static EditAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static EditAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns the binding registered for
    // R.layout.edit_ad_fragment, which is this type or a subclass.
    return (EditAdFragmentBinding)inflateInternal(inflater, R.layout.edit_ad_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static EditAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is neither attached nor given
    // parent layout parameters.
    return (EditAdFragmentBinding)inflateInternal(inflater, R.layout.edit_ad_fragment, null, false, component);
  }

  /**
   * The view passed in should be the root of an inflated edit_ad_fragment layout, because the
   * lookup is keyed by that layout id.
   */
  public static EditAdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditAdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditAdFragmentBinding)bind(component, view, R.layout.edit_ad_fragment);
  }
}
