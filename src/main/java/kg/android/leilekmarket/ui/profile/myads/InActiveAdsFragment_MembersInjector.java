/*
 * Sets the viewModelFactory field of an InActiveAdsFragment from a Provider of
 * ViewModelProvider.Factory. create only wraps the provider, and injectMembers asks for one
 * factory per call and passes it to the static setter, which callers may also invoke directly.
 */
package kg.android.leilekmarket.ui.profile.myads;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InActiveAdsFragment_MembersInjector implements MembersInjector<InActiveAdsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InActiveAdsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InActiveAdsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InActiveAdsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InActiveAdsFragment instance) {
    // Each injection asks the provider again, so whether fragments share one factory is decided by
    // the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InActiveAdsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field access means the field must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
