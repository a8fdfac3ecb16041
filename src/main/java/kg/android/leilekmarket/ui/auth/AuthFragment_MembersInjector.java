/*
 * Sets the ViewModelProvider.Factory and PreferencesHelper fields of an AuthFragment, drawing each
 * from a Provider held since construction. create only wraps the two providers, injectMembers
 * calls both setters in a fixed order, and the static setters can also be used to assign one field
 * without the other.
 */
package kg.android.leilekmarket.ui.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public AuthFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new AuthFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // The factory field is filled first; an exception from its provider stops injection before the
    // preferences field is touched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // A fresh get is made per injection, so whether fragments share a helper is decided by the
    // provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(AuthFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(AuthFragment instance, PreferencesHelper preferences) {
    // Direct field writes mean the field must remain accessible from this package.
    instance.preferences = preferences;
  }
}
