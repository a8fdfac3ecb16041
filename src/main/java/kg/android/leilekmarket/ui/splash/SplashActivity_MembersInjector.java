/*
 * Assigns a SplashActivity's view-model factory and preferences helper fields from two Dagger
 * providers. Construction only captures the providers. injectMembers pulls a value from each and
 * stores it via the static inject methods, which can also be invoked directly when the caller
 * already holds both values.
 */
package kg.android.leilekmarket.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public SplashActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new SplashActivity_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Both providers are queried on every injectMembers call, so whether repeated activity
    // instances receive the same objects follows from how the providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigned straight into the field, which therefore must be non-private and visible to this
    // same-package class.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(SplashActivity instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
