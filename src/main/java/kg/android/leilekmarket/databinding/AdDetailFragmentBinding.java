/*
 * Typed handle on the ad_detail_fragment layout. It exposes twenty-two views as final fields and
 * holds an AdDetailViewModel, an AdDetail, a DateTimeUtils and a PreferencesHelper as bindable
 * variables. The subclass resolves the views and passes them to the constructor, which only stores
 * them. The subclass also implements the four setters, while the getters here return whatever was
 * stored. New bindings come from inflate, which builds a fresh tree from
 * R.layout.ad_detail_fragment, or from bind, which wraps a view already inflated from that layout.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.AdDetail;
import kg.android.leilekmarket.ui.ads.detail.AdDetailViewModel;
import kg.android.leilekmarket.utils.DateTimeUtils;
import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

/**
 * Generated base class for the ad_detail_fragment layout: the detail views, the image slider with
 * its indicator and the four variables.
 */
public abstract class AdDetailFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, assigned once by the constructor and never replaced.
   */
  @NonNull
  public final ImageView adDetailBack;

  @NonNull
  public final TextView adDetailCategory;

  @NonNull
  public final ConstraintLayout adDetailContactsLayout;

  @NonNull
  public final TextView adDetailDate;

  @NonNull
  public final MaterialButton adDetailDeleteBtn;

  @NonNull
  public final TextView adDetailDesc;

  @NonNull
  public final MaterialButton adDetailEditBtn;

  @NonNull
  public final TextView adDetailFavCount;

  @NonNull
  public final ImageView adDetailFavorite;

  @NonNull
  public final TextView adDetailLocation;

  @NonNull
  public final CircleImageView adDetailOwnerImg;

  @NonNull
  public final ConstraintLayout adDetailOwnerLayout;

  @NonNull
  public final TextView adDetailOwnerName;

  @NonNull
  public final TextView adDetailPhone1;

  @NonNull
  public final TextView adDetailPhone2;

  @NonNull
  public final TextView adDetailPrice;

  @NonNull
  public final TextView adDetailSeenCount;

  @NonNull
  public final MaterialToolbar adDetailToolbar;

  /**
   * This class only stores the pager and the TabLayout indicator; nothing here links the two.
   */
  @NonNull
  public final ViewPager adDetailViewpager;

  @NonNull
  public final TextView adDetailWhatsapp;

  @NonNull
  public final TabLayout imageIndicator;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The four variables start null and are returned unchanged by their getters.
   */
  @Bindable
  protected AdDetailViewModel mAdDetailViewModel;

  @Bindable
  protected AdDetail mAdDetail;

  @Bindable
  protected DateTimeUtils mDateUtils;

  @Bindable
  protected PreferencesHelper mPreferences;

  /**
   * Parameters run in alphabetical field order, and callers must pass views in exactly that order.
   * Many share the TextView type, so swapping two would still compile but bind the wrong views.
   */
  protected AdDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adDetailBack, TextView adDetailCategory, ConstraintLayout adDetailContactsLayout,
      TextView adDetailDate, MaterialButton adDetailDeleteBtn, TextView adDetailDesc,
      MaterialButton adDetailEditBtn, TextView adDetailFavCount, ImageView adDetailFavorite,
      TextView adDetailLocation, CircleImageView adDetailOwnerImg,
      ConstraintLayout adDetailOwnerLayout, TextView adDetailOwnerName, TextView adDetailPhone1,
      TextView adDetailPhone2, TextView adDetailPrice, TextView adDetailSeenCount,
      MaterialToolbar adDetailToolbar, ViewPager adDetailViewpager, TextView adDetailWhatsapp,
      TabLayout imageIndicator, ProgressBar progressBar) {
    // ViewDataBinding sizes its table of observed-field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.adDetailBack = adDetailBack;
    this.adDetailCategory = adDetailCategory;
    this.adDetailContactsLayout = adDetailContactsLayout;
    this.adDetailDate = adDetailDate;
    this.adDetailDeleteBtn = adDetailDeleteBtn;
    this.adDetailDesc = adDetailDesc;
    this.adDetailEditBtn = adDetailEditBtn;
    this.adDetailFavCount = adDetailFavCount;
    this.adDetailFavorite = adDetailFavorite;
    this.adDetailLocation = adDetailLocation;
    this.adDetailOwnerImg = adDetailOwnerImg;
    this.adDetailOwnerLayout = adDetailOwnerLayout;
    this.adDetailOwnerName = adDetailOwnerName;
    this.adDetailPhone1 = adDetailPhone1;
    this.adDetailPhone2 = adDetailPhone2;
    this.adDetailPrice = adDetailPrice;
    this.adDetailSeenCount = adDetailSeenCount;
    this.adDetailToolbar = adDetailToolbar;
    this.adDetailViewpager = adDetailViewpager;
    this.adDetailWhatsapp = adDetailWhatsapp;
    this.imageIndicator = imageIndicator;
    this.progressBar = progressBar;
  }

  /**
   * Abstract: the subclass decides whether storing a new view model also marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setAdDetailViewModel(@Nullable AdDetailViewModel adDetailViewModel);

  @Nullable
  public AdDetailViewModel getAdDetailViewModel() {
    return mAdDetailViewModel;
  }

  /**
   * The annotation allows null, so a binding can be cleared of its ad by passing null.
   */
  public abstract void setAdDetail(@Nullable AdDetail adDetail);

  @Nullable
  public AdDetail getAdDetail() {
    return mAdDetail;
  }

  public abstract void setDateUtils(@Nullable DateTimeUtils dateUtils);

  @Nullable
  public DateTimeUtils getDateUtils() {
    return mDateUtils;
  }

  public abstract void setPreferences(@Nullable PreferencesHelper preferences);

  @Nullable
  public PreferencesHelper getPreferences() {
    // Returns the stored reference without copying; null until setPreferences stores one.
    return mPreferences;
  }

  @NonNull
  public static AdDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.inflate
  */
  @NonNull
  @Deprecated
  public static AdDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdDetailFragmentBinding>inflateInternal(inflater, R.layout.ad_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.inflate
  */
  @NonNull
  @Deprecated
  public static AdDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so the view is returned detached for the caller to
    // place.
    return ViewDataBinding.<AdDetailFragmentBinding>inflateInternal(inflater, R.layout.ad_detail_fragment, null, false, component);
  }

  public static AdDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.bind
  */
  @Deprecated
  public static AdDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the view must be that layout's root, or the cast fails.
    return (AdDetailFragmentBinding)bind(component, view, R.layout.ad_detail_fragment);
  }
}
