/*
 * Creates AdsViewModel instances. get() resolves an ApiService from its provider and passes it to
 * newInstance, which calls the constructor, so each get() returns a fresh view model rather than a
 * cached one.
 */
package kg.android.leilekmarket.ui.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class AdsViewModel_Factory implements Factory<AdsViewModel> {
  private final Provider<ApiService> apiProvider;

  public AdsViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AdsViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AdsViewModel_Factory(apiProvider);
  }

  public static AdsViewModel newInstance(ApiService api) {
    return new AdsViewModel(api);
  }
}
