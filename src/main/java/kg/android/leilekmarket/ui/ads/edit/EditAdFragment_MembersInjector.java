/*
 * Sets the preferences and viewModelFactory fields of an EditAdFragment. injectMembers resolves
 * preferences, then viewModelFactory, each from its own provider. It assigns them through static
 * setters that write the fields directly, so both fields need package or wider access.
 */
package kg.android.leilekmarket.ui.ads.edit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class EditAdFragment_MembersInjector implements MembersInjector<EditAdFragment> {
  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditAdFragment_MembersInjector(Provider<PreferencesHelper> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditAdFragment> create(
      Provider<PreferencesHelper> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditAdFragment_MembersInjector(preferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditAdFragment instance) {
    // Each provider is queried once per injectMembers call, so injecting the same fragment twice
    // queries both again and overwrites both fields.
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Callable on its own to set just preferences from a value already held.
   */
  public static void injectPreferences(EditAdFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(EditAdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
