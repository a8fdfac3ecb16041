/*
 * Fills a SettingsFragment's view-model factory and preferences helper fields from two Dagger
 * providers. The constructor or create only stores the providers. injectMembers then takes one
 * value from each provider and writes it through the static inject methods, which callers holding
 * ready values can also use directly.
 */
package kg.android.leilekmarket.ui.profile.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public SettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each injectMembers call asks both providers again, so whether separate fragments share one
    // factory or helper depends on how those providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so it must stay visible to this class (not private) in the
    // same package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(SettingsFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
