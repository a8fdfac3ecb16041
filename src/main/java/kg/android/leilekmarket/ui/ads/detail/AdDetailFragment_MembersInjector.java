/*
 * Sets the viewModelFactory and preferences fields of an AdDetailFragment. injectMembers resolves
 * viewModelFactory first, then preferences, each from its own provider. It assigns them through
 * static setters that write the fields directly.
 */
package kg.android.leilekmarket.ui.ads.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class AdDetailFragment_MembersInjector implements MembersInjector<AdDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  /**
   * The factory provider comes first here, whereas AdsFragment_MembersInjector and
   * EditAdFragment_MembersInjector take the preferences provider first. The two Provider types
   * differ, so a call with the arguments swapped fails to compile.
   */
  public AdDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AdDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new AdDetailFragment_MembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AdDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(AdDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(AdDetailFragment instance, PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
