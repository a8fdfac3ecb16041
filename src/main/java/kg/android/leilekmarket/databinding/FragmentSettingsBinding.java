/*
 * Gives typed access to the settings layout: five TextView rows and one SwitchMaterial. It also
 * holds two layout variables, a PreferencesHelper and a SettingsViewModel. Each inflate overload
 * resolves to inflateInternal with R.layout.fragment_settings. When the caller passes no
 * component, the overload fills in the default one. bind attaches a binding to an existing view.
 * The subclass sets the six final view fields in its constructor and implements both abstract
 * setters. Each getter only returns what its setter stored, and is null before the first call.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import kg.android.leilekmarket.R;
import kg.android.leilekmarket.ui.profile.settings.SettingsViewModel;
import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

/**
 * Binding for the settings screen: the clickable rows and the notification switch, which shows the
 * saved notification flag.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutSettings;

  @NonNull
  public final TextView contactSettings;

  @NonNull
  public final TextView instructionSettings;

  @NonNull
  public final TextView languageSettings;

  @NonNull
  public final SwitchMaterial notificationSettings;

  @NonNull
  public final TextView shareSettings;

  /**
   * Read by the notification switch; the implementation rebinds when it is set.
   */
  @Bindable
  protected PreferencesHelper mPreferences;

  /**
   * Last value passed to setSettingsViewModel, or null if none was set.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * Subclasses pass the views in the order about, contact, instruction, language, notification
   * switch, share.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutSettings, TextView contactSettings, TextView instructionSettings,
      TextView languageSettings, SwitchMaterial notificationSettings, TextView shareSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSettings = aboutSettings;
    this.contactSettings = contactSettings;
    this.instructionSettings = instructionSettings;
    this.languageSettings = languageSettings;
    this.notificationSettings = notificationSettings;
    this.shareSettings = shareSettings;
  }

  /**
   * The implementation stores the value and schedules a rebind so the switch reflects it.
   */
  public abstract void setPreferences(@Nullable PreferencesHelper preferences);

  @Nullable
  public PreferencesHelper getPreferences() {
    return mPreferences;
  }

  /**
   * The implementation only stores the value; the views do not depend on it.
   */
  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless an app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False only takes root's layout parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_settings layout, or the cast fails.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
