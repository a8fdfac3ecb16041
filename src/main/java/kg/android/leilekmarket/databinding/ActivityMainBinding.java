/*
 * Exposes the four id-bearing views of activity_main and a bindable MainViewModel to the activity.
 * Every static factory ends in one of two paths. One is inflateInternal with
 * R.layout.activity_main, which builds a new view tree. The other is the base bind with that same
 * layout id, which wraps a view already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.ui.main.MainViewModel;

/**
 * Binding for the main activity: the tab frame, the full-screen frame on top, the bottom app bar
 * and the new-ad button.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Filled from the subclass's view lookup; final, so it never points at another view.
   */
  @NonNull
  public final BottomAppBar bottomnav;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final FrameLayout mainFullFrame;

  @NonNull
  public final FloatingActionButton newAdFab;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomnav, FrameLayout mainFrame, FrameLayout mainFullFrame,
      FloatingActionButton newAdFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomnav = bottomnav;
    this.mainFrame = mainFrame;
    this.mainFullFrame = mainFullFrame;
    this.newAdFab = newAdFab;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view under root; false uses root only to build its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_main layout, or the cast fails.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
