/*
 * Typed access to the views of the about_fragment layout, plus one bindable AboutViewModel
 * variable. The inflate overloads build the view tree from R.layout.about_fragment through
 * inflateInternal, and bind wraps an existing root view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views a subclass
 * resolved, and the subclass implements setAboutViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.ui.profile.settings.about.AboutViewModel;

/**
 * Binding for the about/instruction screen: back button, title, text and the loading spinner.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
  /**
   * Views are final and set once in the constructor, so they stay fixed for the life of the
   * binding.
   */
  @NonNull
  public final ImageView aboutBack;

  @NonNull
  public final ProgressBar aboutProgress;

  @NonNull
  public final TextView aboutTextview;

  @NonNull
  public final TextView aboutToolbarTitle;

  /**
   * Kept here so getAboutViewModel works for any subclass; it is null until a setter stores a
   * value.
   */
  @Bindable
  protected AboutViewModel mAboutViewModel;

  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutBack, ProgressBar aboutProgress, TextView aboutTextview,
      TextView aboutToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutBack = aboutBack;
    this.aboutProgress = aboutProgress;
    this.aboutTextview = aboutTextview;
    this.aboutToolbarTitle = aboutToolbarTitle;
  }

  /**
   * Abstract so the subclass decides whether a new value schedules a rebind.
   */
  public abstract void setAboutViewModel(@Nullable AboutViewModel aboutViewModel);

  @Nullable
  public AboutViewModel getAboutViewModel() {
    return mAboutViewModel;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new view is attached to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, null, false, component);
  }

  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a about_fragment layout, or the cast fails.
    return (AboutFragmentBinding)bind(component, view, R.layout.about_fragment);
  }
}
