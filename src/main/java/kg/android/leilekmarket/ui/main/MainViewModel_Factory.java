/*
 * A Dagger factory for MainViewModel. Each get asks the provider for an ApiService and hands it to
 * the constructor through newInstance, so the service is fetched on every call rather than once.
 */
package kg.android.leilekmarket.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

/**
 * Builds a new MainViewModel on each get, with the ApiService the provider returns.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiService> apiProvider;

  public MainViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new MainViewModel_Factory(apiProvider);
  }

  /**
   * Builds the view model straight from an ApiService the caller already holds, with no provider
   * involved. get also routes through this method.
   */
  public static MainViewModel newInstance(ApiService api) {
    return new MainViewModel(api);
  }
}
