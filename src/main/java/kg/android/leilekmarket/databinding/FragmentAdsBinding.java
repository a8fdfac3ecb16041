/*
 * Gives the ads fragment typed access to eighteen id-bearing views of fragment_ads and one
 * bindable AdsViewModel. Views reach the constructor already resolved by a subclass, which also
 * implements setAdsViewModel; the base class only stores them. The static inflate and bind methods
 * lead into ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_ads. They
 * supply DataBindingUtil.getDefaultComponent() when no component is given.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.ui.ads.AdsViewModel;

/**
 * Binding for the main ads screen: search, slider, category chips, the ads list and the filter
 * bottom sheet.
 */
public abstract class FragmentAdsBinding extends ViewDataBinding {
  /**
   * Final and non-null: each field refers to the same view for the binding's whole life.
   */
  @NonNull
  public final ImageView categoriesBack;

  @NonNull
  public final ImageView filterBack;

  @NonNull
  public final LinearLayout filterBottomSheet;

  @NonNull
  public final Spinner filterCategories;

  @NonNull
  public final MaterialButton filterClearBtn;

  @NonNull
  public final Spinner filterLocation;

  /**
   * Both price fields hold free text; this class does no parsing or range check on them.
   */
  @NonNull
  public final TextInputEditText filterPriceFrom;

  @NonNull
  public final TextInputEditText filterPriceTo;

  @NonNull
  public final MaterialButton filterReadyBtn;

  /**
   * filterSort, filterCategories, filterSubcategories and filterLocation are Spinners; this class
   * holds no adapter or selection for them.
   */
  @NonNull
  public final Spinner filterSort;

  @NonNull
  public final Spinner filterSubcategories;

  @NonNull
  public final TextView filterSubcategoriesLabel;

  @NonNull
  public final RecyclerView mainAdsRecyclerview;

  @NonNull
  public final RecyclerView mainCategoriesRecyclerview;

  @NonNull
  public final ImageView mainFilterImg;

  @NonNull
  public final EditText mainSearch;

  @NonNull
  public final ViewPager mainSlider;

  @NonNull
  public final SwipeRefreshLayout mainSwipe;

  @Bindable
  protected AdsViewModel mAdsViewModel;

  /**
   * Parameter order is alphabetical by field name and must match what the subclass passes. Four
   * Spinners and two TextInputEditTexts share types, so a swap would still compile.
   */
  protected FragmentAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoriesBack, ImageView filterBack, LinearLayout filterBottomSheet,
      Spinner filterCategories, MaterialButton filterClearBtn, Spinner filterLocation,
      TextInputEditText filterPriceFrom, TextInputEditText filterPriceTo,
      MaterialButton filterReadyBtn, Spinner filterSort, Spinner filterSubcategories,
      TextView filterSubcategoriesLabel, RecyclerView mainAdsRecyclerview,
      RecyclerView mainCategoriesRecyclerview, ImageView mainFilterImg, EditText mainSearch,
      ViewPager mainSlider, SwipeRefreshLayout mainSwipe) {
    // ViewDataBinding receives the observed-field count; the views are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesBack = categoriesBack;
    this.filterBack = filterBack;
    this.filterBottomSheet = filterBottomSheet;
    this.filterCategories = filterCategories;
    this.filterClearBtn = filterClearBtn;
    this.filterLocation = filterLocation;
    this.filterPriceFrom = filterPriceFrom;
    this.filterPriceTo = filterPriceTo;
    this.filterReadyBtn = filterReadyBtn;
    this.filterSort = filterSort;
    this.filterSubcategories = filterSubcategories;
    this.filterSubcategoriesLabel = filterSubcategoriesLabel;
    this.mainAdsRecyclerview = mainAdsRecyclerview;
    this.mainCategoriesRecyclerview = mainCategoriesRecyclerview;
    this.mainFilterImg = mainFilterImg;
    this.mainSearch = mainSearch;
    this.mainSlider = mainSlider;
    this.mainSwipe = mainSwipe;
  }

  /**
   * Abstract, so whether a new view model triggers a rebind is up to the subclass.
   */
  public abstract void setAdsViewModel(@Nullable AdsViewModel adsViewModel);

  @Nullable
  public AdsViewModel getAdsViewModel() {
    // Returns the stored reference, null before any view model is set.
    return mAdsViewModel;
  }

  @NonNull
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view under root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsBinding>inflateInternal(inflater, R.layout.fragment_ads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsBinding>inflateInternal(inflater, R.layout.fragment_ads, null, false, component);
  }

  public static FragmentAdsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_ads, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_ads layout, or the cast fails.
    return (FragmentAdsBinding)bind(component, view, R.layout.fragment_ads);
  }
}
