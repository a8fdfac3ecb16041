/*
 * Holds typed references to the views of the fragment_new_ad layout and two bindable variables: a
 * CreateAd and a NewAdViewModel. The static inflate and bind overloads all pass the
 * fragment_new_ad layout id to ViewDataBinding, which returns a concrete binding. That binding
 * fills the final view fields through the protected constructor. The two variable setters are
 * abstract, so whether setting a variable refreshes the views depends on the subclass; the getters
 * only return the stored reference.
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
import kg.android.leilekmarket.data.CreateAd;
import kg.android.leilekmarket.ui.ads.newad.NewAdViewModel;

public abstract class FragmentNewAdBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * object for the whole life of this binding.
   */
  @NonNull
  public final RecyclerView adImages;

  @NonNull
  public final TextView chooseImgTextview;

  @NonNull
  public final TextView chosenImgTextview;

  @NonNull
  public final Spinner newAdCategories;

  @NonNull
  public final TextView newAdCategoriesLabel;

  @NonNull
  public final Spinner newAdCurrency;

  @NonNull
  public final ConstraintLayout newAdCurrencyLayout;

  @NonNull
  public final TextInputEditText newAdDesc;

  @NonNull
  public final TextInputLayout newAdDescLayout;

  @NonNull
  public final RecyclerView newAdImages;

  @NonNull
  public final TextInputEditText newAdPhone1;

  @NonNull
  public final TextInputLayout newAdPhone1Layout;

  @NonNull
  public final TextInputEditText newAdPhone2;

  @NonNull
  public final TextInputLayout newAdPhone2Layout;

  @NonNull
  public final TextInputEditText newAdPrice;

  @NonNull
  public final TextInputLayout newAdPriceLayout;

  @NonNull
  public final TextView newAdRegionLabel;

  @NonNull
  public final Spinner newAdRegions;

  @NonNull
  public final Spinner newAdSubcategories;

  @NonNull
  public final TextView newAdSubcategoriesLabel;

  @NonNull
  public final RecyclerView newAdTariffs;

  @NonNull
  public final MaterialToolbar newAdToolbar;

  @NonNull
  public final TextInputEditText newAdWhatsapp;

  @NonNull
  public final TextInputLayout newAdWhatsappLayout;

  @NonNull
  public final TextView newOrderTariffsTextview;

  @NonNull
  public final ImageView newadBack;

  /**
   * This is the value set through setCreateAd; it stays null until a subclass setter stores
   * something.
   */
  @Bindable
  protected CreateAd mCreateAd;

  /**
   * This is the value set through setNewAdViewModel; null until set, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected NewAdViewModel mNewAdViewModel;

  /**
   * Subclasses pass the views they found in the inflated layout, in exactly this parameter order.
   * Swapping two arguments of the same type, for example the two Spinners, would silently wire the
   * wrong view to a field. _localFieldCount is forwarded to ViewDataBinding as the number of
   * observed local fields.
   */
  protected FragmentNewAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adImages, TextView chooseImgTextview, TextView chosenImgTextview,
      Spinner newAdCategories, TextView newAdCategoriesLabel, Spinner newAdCurrency,
      ConstraintLayout newAdCurrencyLayout, TextInputEditText newAdDesc,
      TextInputLayout newAdDescLayout, RecyclerView newAdImages, TextInputEditText newAdPhone1,
      TextInputLayout newAdPhone1Layout, TextInputEditText newAdPhone2,
      TextInputLayout newAdPhone2Layout, TextInputEditText newAdPrice,
      TextInputLayout newAdPriceLayout, TextView newAdRegionLabel, Spinner newAdRegions,
      Spinner newAdSubcategories, TextView newAdSubcategoriesLabel, RecyclerView newAdTariffs,
      MaterialToolbar newAdToolbar, TextInputEditText newAdWhatsapp,
      TextInputLayout newAdWhatsappLayout, TextView newOrderTariffsTextview, ImageView newadBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImages = adImages;
    this.chooseImgTextview = chooseImgTextview;
    this.chosenImgTextview = chosenImgTextview;
    this.newAdCategories = newAdCategories;
    this.newAdCategoriesLabel = newAdCategoriesLabel;
    this.newAdCurrency = newAdCurrency;
    this.newAdCurrencyLayout = newAdCurrencyLayout;
    this.newAdDesc = newAdDesc;
    this.newAdDescLayout = newAdDescLayout;
    this.newAdImages = newAdImages;
    this.newAdPhone1 = newAdPhone1;
    this.newAdPhone1Layout = newAdPhone1Layout;
    this.newAdPhone2 = newAdPhone2;
    this.newAdPhone2Layout = newAdPhone2Layout;
    this.newAdPrice = newAdPrice;
    this.newAdPriceLayout = newAdPriceLayout;
    this.newAdRegionLabel = newAdRegionLabel;
    this.newAdRegions = newAdRegions;
    this.newAdSubcategories = newAdSubcategories;
    this.newAdSubcategoriesLabel = newAdSubcategoriesLabel;
    this.newAdTariffs = newAdTariffs;
    this.newAdToolbar = newAdToolbar;
    this.newAdWhatsapp = newAdWhatsapp;
    this.newAdWhatsappLayout = newAdWhatsappLayout;
    this.newOrderTariffsTextview = newOrderTariffsTextview;
    this.newadBack = newadBack;
  }

  /**
   * The implementation decides whether storing the value also schedules a rebind.
   */
  public abstract void setCreateAd(@Nullable CreateAd createAd);

  @Nullable
  public CreateAd getCreateAd() {
    return mCreateAd;
  }

  public abstract void setNewAdViewModel(@Nullable NewAdViewModel newAdViewModel);

  @Nullable
  public NewAdViewModel getNewAdViewModel() {
    return mNewAdViewModel;
  }

  /**
   * Uses the default binding component, so callers that need no custom component should prefer
   * this overload.
   */
  @NonNull
  public static FragmentNewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentNewAdBinding>inflateInternal(inflater, R.layout.fragment_new_ad, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout parameters are applied to the
   * root view.
   */
  @NonNull
  public static FragmentNewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAdBinding>inflateInternal(inflater, R.layout.fragment_new_ad, null, false, component);
  }

  /**
   * The view passed in must be the root of an already inflated fragment_new_ad layout.
   */
  public static FragmentNewAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast, so it must have been created for the
    // fragment_new_ad layout id.
    return (FragmentNewAdBinding)bind(component, view, R.layout.fragment_new_ad);
  }
}
