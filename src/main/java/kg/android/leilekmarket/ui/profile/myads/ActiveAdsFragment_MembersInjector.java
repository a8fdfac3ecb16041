/*
 * Sets the viewModelFactory field of an ActiveAdsFragment from a Provider of
 * ViewModelProvider.Factory. create only wraps the provider, and injectMembers requests one
 * factory per call and passes it to the static setter, which can also be used directly.
 */
package kg.android.leilekmarket.ui.profile.myads;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveAdsFragment_MembersInjector implements MembersInjector<ActiveAdsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActiveAdsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActiveAdsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActiveAdsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActiveAdsFragment instance) {
    // The factory is fetched anew for every injection; whether fragments share one instance
    // depends on that provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActiveAdsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
