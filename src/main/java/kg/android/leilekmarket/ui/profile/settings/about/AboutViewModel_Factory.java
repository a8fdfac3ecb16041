/*
 * Makes AboutViewModel instances for Dagger. get resolves an ApiService from the held provider on
 * each call and passes it to newInstance, so each get builds a new view model. newInstance also
 * allows construction from an ApiService the caller already has.
 */
package kg.android.leilekmarket.ui.profile.settings.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<ApiService> apiProvider;

  public AboutViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AboutViewModel_Factory(apiProvider);
  }

  public static AboutViewModel newInstance(ApiService api) {
    return new AboutViewModel(api);
  }
}
