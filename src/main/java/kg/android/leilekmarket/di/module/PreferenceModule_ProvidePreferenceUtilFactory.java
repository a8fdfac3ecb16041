/*
 * Produces a PreferencesHelper from PreferenceModule, using an Android Context. get() resolves the
 * Context from its provider and passes it to the static providePreferenceUtil. That method calls
 * the module and throws rather than return a null helper.
 */
package kg.android.leilekmarket.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class PreferenceModule_ProvidePreferenceUtilFactory implements Factory<PreferencesHelper> {
  private final PreferenceModule module;

  /**
   * The Context is looked up on each get() rather than at construction, so this provider is
   * touched only when a helper is actually requested.
   */
  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePreferenceUtilFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferenceUtil(module, contextProvider.get());
  }

  public static PreferenceModule_ProvidePreferenceUtilFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePreferenceUtilFactory(module, contextProvider);
  }

  public static PreferencesHelper providePreferenceUtil(PreferenceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceUtil(context));
  }
}
