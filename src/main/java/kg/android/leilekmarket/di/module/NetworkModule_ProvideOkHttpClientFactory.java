/*
 * Builds an OkHttpClient from NetworkModule, using a PreferencesHelper. get() first resolves the
 * helper from its provider. It then hands the helper to the static provideOkHttpClient, which
 * calls the module method and throws on a null client.
 */
package kg.android.leilekmarket.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<PreferencesHelper> preferencesProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<PreferencesHelper> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each get() asks the provider for the helper and calls the module
    // method again.
    return provideOkHttpClient(module, preferencesProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<PreferencesHelper> preferencesProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, preferencesProvider);
  }

  /**
   * Callers that already hold a helper can use this static form without building a factory.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      PreferencesHelper preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(preferences));
  }
}
