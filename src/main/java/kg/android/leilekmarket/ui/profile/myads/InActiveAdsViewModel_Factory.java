/*
 * Builds InActiveAdsViewModel objects, each given an ApiService from the stored Provider; get
 * forwards to newInstance, which accepts an ApiService directly.
 */
package kg.android.leilekmarket.ui.profile.myads;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class InActiveAdsViewModel_Factory implements Factory<InActiveAdsViewModel> {
  private final Provider<ApiService> apiProvider;

  public InActiveAdsViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InActiveAdsViewModel get() {
    // The ApiService is fetched on each call and nothing is kept, so each get returns a separate
    // view model.
    return newInstance(apiProvider.get());
  }

  public static InActiveAdsViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new InActiveAdsViewModel_Factory(apiProvider);
  }

  public static InActiveAdsViewModel newInstance(ApiService api) {
    return new InActiveAdsViewModel(api);
  }
}
