/*
 * A Dagger factory for SettingsViewModel. The ApiService comes from the provider at each get, so
 * the view models only share a service if the provider returns the same one.
 */
package kg.android.leilekmarket.ui.profile.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

/**
 * Builds a new SettingsViewModel on each get, with the ApiService the provider returns.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ApiService> apiProvider;

  public SettingsViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new SettingsViewModel_Factory(apiProvider);
  }

  /**
   * Lets a caller build the view model from an ApiService it already has, skipping the provider
   * entirely.
   */
  public static SettingsViewModel newInstance(ApiService api) {
    return new SettingsViewModel(api);
  }
}
