/*
 * Holds the three views of the fragment_active_ads layout: a RecyclerView, the SwipeRefreshLayout
 * around it and a TextView. It also holds a bindable ActiveAdsViewModel. The factory methods
 * without a component pass DataBindingUtil's default component to overloads that call
 * inflateInternal or bind with R.layout.fragment_active_ads and cast the result.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsViewModel;

public abstract class FragmentActiveAdsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activeAdsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout activeAdsSwipe;

  @NonNull
  public final TextView nothingTextview;

  /**
   * Written by the subclass's setter and returned by the getter. It stays null until set.
   */
  @Bindable
  protected ActiveAdsViewModel mActiveAdsViewModel;

  /**
   * Only stores the three resolved views. _localFieldCount goes to the base class, and the
   * subclass passes 0.
   */
  protected FragmentActiveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activeAdsRecyclerview, SwipeRefreshLayout activeAdsSwipe,
      TextView nothingTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeAdsRecyclerview = activeAdsRecyclerview;
    this.activeAdsSwipe = activeAdsSwipe;
    this.nothingTextview = nothingTextview;
  }

  /**
   * The implementation decides whether setting the view model marks anything changed.
   */
  public abstract void setActiveAdsViewModel(@Nullable ActiveAdsViewModel activeAdsViewModel);

  @Nullable
  public ActiveAdsViewModel getActiveAdsViewModel() {
    return mActiveAdsViewModel;
  }

  @NonNull
  public static FragmentActiveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentActiveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentActiveAdsBinding)inflateInternal(inflater, R.layout.fragment_active_ads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentActiveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return (FragmentActiveAdsBinding)inflateInternal(inflater, R.layout.fragment_active_ads, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_active_ads layout.
   */
  public static FragmentActiveAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActiveAdsBinding)bind(component, view, R.layout.fragment_active_ads);
  }
}
