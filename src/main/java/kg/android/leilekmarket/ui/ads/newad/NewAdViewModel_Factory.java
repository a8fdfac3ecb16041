/*
 * Builds NewAdViewModel objects around an ApiService from the stored Provider; get forwards to
 * newInstance, which can also take an ApiService directly.
 */
package kg.android.leilekmarket.ui.ads.newad;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class NewAdViewModel_Factory implements Factory<NewAdViewModel> {
  private final Provider<ApiService> apiProvider;

  public NewAdViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewAdViewModel get() {
    // The ApiService is fetched on each call and nothing is cached, so each get returns a distinct
    // view model.
    return newInstance(apiProvider.get());
  }

  public static NewAdViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new NewAdViewModel_Factory(apiProvider);
  }

  public static NewAdViewModel newInstance(ApiService api) {
    return new NewAdViewModel(api);
  }
}
