/*
 * Sets the preferences and viewModelFactory fields of an AdsFragment. injectMembers resolves each
 * value from its own provider and assigns preferences first, then viewModelFactory, each through
 * its matching static method. Both methods write the fields directly, so neither field can be
 * private.
 */
package kg.android.leilekmarket.ui.ads;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class AdsFragment_MembersInjector implements MembersInjector<AdsFragment> {

  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AdsFragment_MembersInjector(Provider<PreferencesHelper> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdsFragment> create(
      Provider<PreferencesHelper> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AdsFragment_MembersInjector(preferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AdsFragment instance) {
    // Both fields are set in this one pass, so fragment code that reads either of them must run
    // after injectMembers returns.
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be called on its own to set just this field from a value already in hand.
   */
  public static void injectPreferences(AdsFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(AdsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
