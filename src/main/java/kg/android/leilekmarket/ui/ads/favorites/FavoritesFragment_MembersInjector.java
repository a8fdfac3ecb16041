/*
 * Sets the viewModelFactory field of a FavoritesFragment from a Provider of
 * ViewModelProvider.Factory. create only wraps the provider, and each injectMembers call asks the
 * provider for a factory and passes it to the static setter, which callers can also use directly.
 */
package kg.android.leilekmarket.ui.ads.favorites;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FavoritesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FavoritesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The provider is asked again on every injection, so whether two fragments share one factory
    // depends on how that Provider answers get.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FavoritesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it must stay visible to this package; making it private
    // would break this assignment.
    instance.viewModelFactory = viewModelFactory;
  }
}
