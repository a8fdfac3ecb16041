/*
 * Produces SplashViewModel instances for Dagger. get fetches an ApiService from the stored
 * provider each time and passes it to newInstance, so every call returns a new view model.
 * newInstance can also be called with an existing ApiService.
 */
package kg.android.leilekmarket.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ApiService> apiProvider;

  public SplashViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new SplashViewModel_Factory(apiProvider);
  }

  public static SplashViewModel newInstance(ApiService api) {
    return new SplashViewModel(api);
  }
}
