/*
 * Creates AdDetailViewModel instances. get() asks the provider for an ApiService and hands it to
 * newInstance, which runs the constructor, so each call yields a new view model.
 */
package kg.android.leilekmarket.ui.ads.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class AdDetailViewModel_Factory implements Factory<AdDetailViewModel> {
  private final Provider<ApiService> apiProvider;

  public AdDetailViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdDetailViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AdDetailViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AdDetailViewModel_Factory(apiProvider);
  }

  /**
   * Callers that already hold an ApiService can use this static form.
   */
  public static AdDetailViewModel newInstance(ApiService api) {
    return new AdDetailViewModel(api);
  }
}
