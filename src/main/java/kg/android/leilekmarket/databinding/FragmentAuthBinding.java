/*
 * Gives typed access to the sign-in layout's views and holds its AuthViewModel layout variable.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_auth. When
 * the caller passes no binding component, the overload fills in the default one. bind goes through
 * the base class's bind for an existing view. A subclass fills the three final button fields in
 * its constructor and supplies setAuthViewModel. getAuthViewModel returns whatever that setter
 * last stored.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.ui.auth.AuthViewModel;

/**
 * Binding for the sign-in screen: the Google button, the visible Facebook button and the hidden
 * Facebook login button it forwards to.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton fbBtn;

  @NonNull
  public final LoginButton fbSignInBtn;

  @NonNull
  public final MaterialButton googleSignInBtn;

  /**
   * Holds the value last passed to setAuthViewModel; null until a setter call stores one.
   */
  @Bindable
  protected AuthViewModel mAuthViewModel;

  /**
   * Only subclasses call this, passing views they have already found in the layout.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton fbBtn, LoginButton fbSignInBtn, MaterialButton googleSignInBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbBtn = fbBtn;
    this.fbSignInBtn = fbSignInBtn;
    this.googleSignInBtn = googleSignInBtn;
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
  }

  public static FragmentAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_auth layout, or the cast fails.
    return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
  }
}
