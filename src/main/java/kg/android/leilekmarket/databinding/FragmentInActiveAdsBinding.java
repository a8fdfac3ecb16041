/*
 * Gives typed access to the inactive-ads layout: a RecyclerView, the SwipeRefreshLayout around it
 * and an empty-state TextView. Unlike the other screens, it holds no layout variable, so it has no
 * setter or getter. The inflate overloads all end in inflateInternal with
 * R.layout.fragment_in_active_ads. When the caller passes no component, the overload substitutes
 * the default one. bind attaches a binding to a view already inflated from that layout.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kg.android.leilekmarket.R;

/**
 * Binding for the inactive-ads layout: the list, the swipe container and the empty-state text. The
 * layout declares no variables.
 */
public abstract class FragmentInActiveAdsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView inActiveAdsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout inActiveAdsSwipe;

  @NonNull
  public final TextView nothingTextview;

  /**
   * Subclasses supply the located views in the order list, swipe container, then text, and each
   * one becomes a final field.
   */
  protected FragmentInActiveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView inActiveAdsRecyclerview, SwipeRefreshLayout inActiveAdsSwipe,
      TextView nothingTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inActiveAdsRecyclerview = inActiveAdsRecyclerview;
    this.inActiveAdsSwipe = inActiveAdsSwipe;
    this.nothingTextview = nothingTextview;
  }

  @NonNull
  public static FragmentInActiveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless an app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInActiveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentInActiveAdsBinding>inflateInternal(inflater, R.layout.fragment_in_active_ads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInActiveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInActiveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentInActiveAdsBinding>inflateInternal(inflater, R.layout.fragment_in_active_ads, null, false, component);
  }

  public static FragmentInActiveAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInActiveAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_in_active_ads layout, or the cast fails.
    return (FragmentInActiveAdsBinding)bind(component, view, R.layout.fragment_in_active_ads);
  }
}
