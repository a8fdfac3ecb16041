/*
 * Supplies the Activity held by ApplicationModule. get() delegates to the static provideActivity,
 * which calls the module's provideActivity and fails instead of passing on a null result.
 */
package kg.android.leilekmarket.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideActivityFactory implements Factory<Activity> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideActivityFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ApplicationModule_ProvideActivityFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideActivityFactory(module);
  }

  /**
   * Throws if the module returns null, so no injection site ever receives a missing Activity.
   */
  public static Activity provideActivity(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
