/*
 * Declares the binding for the ad_item layout: it exposes five views as final fields and holds two
 * bindable properties, an Ad and a DateTimeUtils, whose setters the implementing class supplies.
 * The static inflate and bind overloads resolve through the library's inflateInternal or bind with
 * the ad_item layout id, using DataBindingUtil's default component when none is passed, so each
 * one returns an instance of the concrete binding for that layout.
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
import kg.android.leilekmarket.data.Ad;
import kg.android.leilekmarket.utils.DateTimeUtils;

public abstract class AdItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView adItemDate;

  @NonNull
  public final TextView adItemDesc;

  @NonNull
  public final ImageView adItemFavorite;

  @NonNull
  public final ImageView adItemImg;

  @NonNull
  public final TextView adItemPrice;

  /**
   * Read by getAd; only the subclass setter assigns it.
   */
  @Bindable
  protected Ad mAd;

  /**
   * Read by getDateUtils; only the subclass setter assigns it.
   */
  @Bindable
  protected DateTimeUtils mDateUtils;

  /**
   * Views are received already located and cast by the subclass; the local field count tells the
   * base class how many observable fields to track.
   */
  protected AdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adItemDate, TextView adItemDesc, ImageView adItemFavorite, ImageView adItemImg,
      TextView adItemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adItemDate = adItemDate;
    this.adItemDesc = adItemDesc;
    this.adItemFavorite = adItemFavorite;
    this.adItemImg = adItemImg;
    this.adItemPrice = adItemPrice;
  }

  /**
   * The implementing class decides which views react when an ad is set.
   */
  public abstract void setAd(@Nullable Ad ad);

  @Nullable
  public Ad getAd() {
    return mAd;
  }

  public abstract void setDateUtils(@Nullable DateTimeUtils dateUtils);

  @Nullable
  public DateTimeUtils getDateUtils() {
    return mDateUtils;
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.inflate
  */
  @NonNull
  @Deprecated
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<AdItemBinding>inflateInternal(inflater, R.layout.ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.inflate
  */
  @NonNull
  @Deprecated
  public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<AdItemBinding>inflateInternal(inflater, R.layout.ad_item, null, false, component);
  }

  public static AdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
  This method receives DataBindingComponent instance as type Object instead of
  type DataBindingComponent.
  @Deprecated Use DataBindingUtil.bind
  */
  @Deprecated
  public static AdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class from the ad_item layout id.
    return (AdItemBinding)bind(component, view, R.layout.ad_item);
  }
}
