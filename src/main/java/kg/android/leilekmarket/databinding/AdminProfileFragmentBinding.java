/*
 * Declares the view references and bindable variables for the admin profile screen layout, and the
 * static ways to obtain a binding. The inflate overloads create the layout and its binding
 * together, while bind wraps a view that is already the root of that layout. Both go through
 * ViewDataBinding, which yields the concrete subclass that fills the view fields and implements
 * the setters. An owner and a view model are held as bindable variables, and their setters are
 * left to that subclass.
 */
package kg.android.leilekmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.data.AdOwner;
import kg.android.leilekmarket.ui.adminprofile.AdminProfileViewModel;

public abstract class AdminProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView adminAdsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout adminAdsSwipe;

  @NonNull
  public final ImageView adminProfileBack;

  @NonNull
  public final CircleImageView adminProfileImg;

  @NonNull
  public final TextView adminProfileLogin;

  @NonNull
  public final TextView adminProfileName;

  @NonNull
  public final MaterialToolbar adminProfileToolbar;

  @NonNull
  public final ConstraintLayout ownerInfoLayout;

  @Bindable
  protected AdOwner mOwner;

  @Bindable
  protected AdminProfileViewModel mAdminProfileViewModel;

  /**
   * The views arrive already located and cast by the subclass. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected AdminProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adminAdsRecyclerview, SwipeRefreshLayout adminAdsSwipe,
      ImageView adminProfileBack, CircleImageView adminProfileImg, TextView adminProfileLogin,
      TextView adminProfileName, MaterialToolbar adminProfileToolbar,
      ConstraintLayout ownerInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminAdsRecyclerview = adminAdsRecyclerview;
    this.adminAdsSwipe = adminAdsSwipe;
    this.adminProfileBack = adminProfileBack;
    this.adminProfileImg = adminProfileImg;
    this.adminProfileLogin = adminProfileLogin;
    this.adminProfileName = adminProfileName;
    this.adminProfileToolbar = adminProfileToolbar;
    this.ownerInfoLayout = ownerInfoLayout;
  }

  /**
   * Implemented by the subclass, which decides whether a new owner triggers a rebind.
   */
  public abstract void setOwner(@Nullable AdOwner owner);

  @Nullable
  public AdOwner getOwner() {
    return mOwner;
  }

  public abstract void setAdminProfileViewModel(@Nullable AdminProfileViewModel adminProfileViewModel);

  @Nullable
  public AdminProfileViewModel getAdminProfileViewModel() {
    return mAdminProfileViewModel;
  }

  @NonNull
  public static AdminProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Pass attachToRoot as true only when root should
    // become the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdminProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdminProfileFragmentBinding>inflateInternal(inflater, R.layout.admin_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdminProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdminProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout parameters on the layout's root view are not
    // resolved against any container.
    return ViewDataBinding.<AdminProfileFragmentBinding>inflateInternal(inflater, R.layout.admin_profile_fragment, null, false, component);
  }

  public static AdminProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdminProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the admin_profile_fragment layout, because the result is cast to
    // this type.
    return (AdminProfileFragmentBinding)bind(component, view, R.layout.admin_profile_fragment);
  }
}
