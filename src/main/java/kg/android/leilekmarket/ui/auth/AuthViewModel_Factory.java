/*
 * Builds AuthViewModel objects, each given an ApiService from the stored Provider; get delegates
 * to newInstance, which accepts an ApiService directly.
 */
package kg.android.leilekmarket.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<ApiService> apiProvider;

  public AuthViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthViewModel get() {
    // Nothing is retained between calls, so every get constructs a new view model.
    return newInstance(apiProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AuthViewModel_Factory(apiProvider);
  }

  public static AuthViewModel newInstance(ApiService api) {
    return new AuthViewModel(api);
  }
}
