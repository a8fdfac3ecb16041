/*
 * Creates AdminProfileViewModel instances from an ApiService. get() asks the provider for the
 * service and passes it to newInstance, which calls the constructor, so every get() yields a new
 * view model.
 */
package kg.android.leilekmarket.ui.adminprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class AdminProfileViewModel_Factory implements Factory<AdminProfileViewModel> {
  private final Provider<ApiService> apiProvider;

  public AdminProfileViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdminProfileViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static AdminProfileViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new AdminProfileViewModel_Factory(apiProvider);
  }

  /**
   * Callers that already hold an ApiService can use this static entry directly.
   */
  public static AdminProfileViewModel newInstance(ApiService api) {
    return new AdminProfileViewModel(api);
  }
}
