/*
 * Gives typed access to the favorites layout: the list, its swipe container and the empty-state
 * text. It also holds the FavoritesViewModel layout variable. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_favorites. When the caller passes no component, the
 * overload substitutes the default one. bind wraps an already inflated view of that layout. The
 * concrete subclass sets the three final view fields in its constructor and implements
 * setFavoritesViewModel. getFavoritesViewModel returns the stored value.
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
import kg.android.leilekmarket.ui.ads.favorites.FavoritesViewModel;

/**
 * Binding for the favorites layout: the list, the swipe container, the empty-state text and the
 * view model variable.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favoritesRecyclerview;

  @NonNull
  public final SwipeRefreshLayout favoritesSwipe;

  @NonNull
  public final TextView nothingTextview;

  /**
   * Last value passed to setFavoritesViewModel, or null before any call.
   */
  @Bindable
  protected FavoritesViewModel mFavoritesViewModel;

  /**
   * Subclasses pass the views they found; the argument order is list, swipe container, then text.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView favoritesRecyclerview, SwipeRefreshLayout favoritesSwipe,
      TextView nothingTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesRecyclerview = favoritesRecyclerview;
    this.favoritesSwipe = favoritesSwipe;
    this.nothingTextview = nothingTextview;
  }

  public abstract void setFavoritesViewModel(@Nullable FavoritesViewModel favoritesViewModel);

  @Nullable
  public FavoritesViewModel getFavoritesViewModel() {
    return mFavoritesViewModel;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout parameters.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
  }

  public static FragmentFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_favorites layout, or the cast fails.
    return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
  }
}
