/*
 * Sets two fields of a NewAdFragment, its ViewModelProvider.Factory and its PreferencesHelper,
 * each taken from its own Provider. create just stores both providers, injectMembers pulls one
 * value from each and passes it to the matching static setter, and those setters can also be
 * called on their own.
 */
package kg.android.leilekmarket.ui.ads.newad;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class NewAdFragment_MembersInjector implements MembersInjector<NewAdFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public NewAdFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewAdFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new NewAdFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewAdFragment instance) {
    // The factory is set before the preferences; if the first provider throws, the preferences
    // field is left unassigned because the second line never runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each injection asks the preferences provider anew, so sharing a single helper across
    // fragments depends on that provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(NewAdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(NewAdFragment instance, PreferencesHelper preferences) {
    // The assignment reaches the field directly, so the field cannot be private.
    instance.preferences = preferences;
  }
}
