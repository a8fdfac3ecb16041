/*
 * Creates EditAdViewModel instances. get() resolves an ApiService from its provider and passes it
 * to newInstance, which invokes the constructor, so every get() returns a separate view model.
 */
package kg.android.leilekmarket.ui.ads.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import kg.android.leilekmarket.api.ApiService;

public final class EditAdViewModel_Factory implements Factory<EditAdViewModel> {
  private final Provider<ApiService> apiProvider;

  public EditAdViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EditAdViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static EditAdViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new EditAdViewModel_Factory(apiProvider);
  }

  /**
   * Callers that already hold an ApiService can use this static form.
   */
  public static EditAdViewModel newInstance(ApiService api) {
    return new EditAdViewModel(api);
  }
}
