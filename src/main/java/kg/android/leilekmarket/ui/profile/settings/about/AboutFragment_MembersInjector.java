/*
 * Sets the view-model factory and preferences helper fields on an AboutFragment using two Dagger
 * providers. The providers are held from construction. injectMembers resolves one value from each
 * and hands it to the matching static setter, and those setters are also callable on their own
 * with values already obtained.
 */
package kg.android.leilekmarket.ui.profile.settings.about;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public AboutFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new AboutFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // The factory is written before the preferences helper, and a fresh get is made on every
    // injection, so scoping of each provider decides sharing between fragment instances.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(AboutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so the fragment's field has to be non-private and reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(AboutFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
