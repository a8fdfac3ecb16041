/*
 * Sets a ProfileFragment's ViewModelProvider.Factory and PreferencesHelper fields from two
 * Providers stored at construction. create only wraps them, injectMembers pulls one value from
 * each and assigns them in turn through the static setters, and either setter can be called alone
 * when only one field needs a value.
 */
package kg.android.leilekmarket.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public ProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The factory goes in first; if its provider throws, the second line never runs and
    // preferences stays unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each injection makes its own get call, so sharing a helper between fragments depends on the
    // provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(ProfileFragment instance, PreferencesHelper preferences) {
    // Direct assignment requires the field to stay visible to this package.
    instance.preferences = preferences;
  }
}
