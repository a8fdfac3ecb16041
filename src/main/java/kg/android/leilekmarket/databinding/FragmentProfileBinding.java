/*
 * Holds typed references to the views of the fragment_profile layout (app bar, exit image,
 * circular avatar, two text views, tabs, toolbar and view pager) plus a bindable ProfileViewModel.
 * All static inflate and bind overloads pass the fragment_profile layout id to ViewDataBinding,
 * which builds the binding. That binding fills the final fields through the protected constructor.
 * The view model setter is abstract, so an implementation decides whether setting it refreshes the
 * views.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.ui.profile.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout profileAppbar;

  @NonNull
  public final ImageView profileExitImg;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final TextView profileLogin;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final MaterialToolbar profileToolbar;

  @NonNull
  public final ViewPager profileViewpager;

  /**
   * Stays null until setProfileViewModel stores a value; the getter returns it unchanged.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Callers must pass the views in this exact order. Two arguments are TextViews, so swapping
   * profileLogin and profileName would compile and wire the wrong views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout profileAppbar, ImageView profileExitImg, CircleImageView profileImg,
      TextView profileLogin, TextView profileName, TabLayout profileTabs,
      MaterialToolbar profileToolbar, ViewPager profileViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileAppbar = profileAppbar;
    this.profileExitImg = profileExitImg;
    this.profileImg = profileImg;
    this.profileLogin = profileLogin;
    this.profileName = profileName;
    this.profileTabs = profileTabs;
    this.profileToolbar = profileToolbar;
    this.profileViewpager = profileViewpager;
  }

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_profile layout.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so it must have been created for the fragment_profile layout id.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
