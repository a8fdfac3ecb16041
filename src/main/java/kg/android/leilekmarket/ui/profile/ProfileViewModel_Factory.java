/*
 * A Dagger factory for ProfileViewModel. Every get asks the provider for an ApiService and passes
 * it to newInstance, which is the only place the constructor is called.
 */
package kg.android.leilekmarket.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

/**
 * Builds a new ProfileViewModel on each get, with the ApiService the provider returns.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ApiService> apiProvider;

  public ProfileViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps the provider in a new factory each time it is called. The provider is kept and asked
   * again on each get.
   */
  public static ProfileViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new ProfileViewModel_Factory(apiProvider);
  }

  public static ProfileViewModel newInstance(ApiService api) {
    return new ProfileViewModel(api);
  }
}
