/*
 * Builds ActiveAdsViewModel objects, each holding an ApiService from the stored Provider; get
 * delegates to newInstance, which can also be called with an ApiService already at hand.
 */
package kg.android.leilekmarket.ui.profile.myads;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class ActiveAdsViewModel_Factory implements Factory<ActiveAdsViewModel> {
  private final Provider<ApiService> apiProvider;

  public ActiveAdsViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveAdsViewModel get() {
    // No instance is cached, so every get call yields a new view model built on the ApiService the
    // provider returns at that time.
    return newInstance(apiProvider.get());
  }

  public static ActiveAdsViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new ActiveAdsViewModel_Factory(apiProvider);
  }

  public static ActiveAdsViewModel newInstance(ApiService api) {
    return new ActiveAdsViewModel(api);
  }
}
