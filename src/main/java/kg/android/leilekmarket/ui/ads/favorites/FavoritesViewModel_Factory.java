/*
 * Builds FavoritesViewModel objects, each holding an ApiService obtained from the stored Provider;
 * get delegates to newInstance, which can also be called with an ApiService already in hand.
 */
package kg.android.leilekmarket.ui.ads.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<ApiService> apiProvider;

  public FavoritesViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // No result is cached here, so every get call constructs a new view model around whatever
    // ApiService the provider returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static FavoritesViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new FavoritesViewModel_Factory(apiProvider);
  }

  public static FavoritesViewModel newInstance(ApiService api) {
    return new FavoritesViewModel(api);
  }
}
