/*
 * Sets the PreferencesHelper field of a MainActivity; injectMembers asks the stored Provider for a
 * helper and hands it to the static setter, which can also be called directly.
 */
package kg.android.leilekmarket.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferencesHelper> preferencesProvider;

  public MainActivity_MembersInjector(Provider<PreferencesHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferencesHelper> preferencesProvider) {
    return new MainActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked on every injection, so repeated injections may or may not receive the
    // same helper, depending on that provider.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MainActivity instance, PreferencesHelper preferences) {
    // The field is assigned directly and must therefore not be private.
    instance.preferences = preferences;
  }
}
