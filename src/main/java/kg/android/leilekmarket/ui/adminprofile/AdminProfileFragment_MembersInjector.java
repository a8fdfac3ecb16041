/*
 * Fills the viewModelFactory field of an AdminProfileFragment. injectMembers pulls a
 * ViewModelProvider.Factory from its provider and assigns it through the static
 * injectViewModelFactory. That method writes the field directly, so the field cannot be private.
 */
package kg.android.leilekmarket.ui.adminprofile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminProfileFragment_MembersInjector implements MembersInjector<AdminProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AdminProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdminProfileFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AdminProfileFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AdminProfileFragment instance) {
    // This must run before the fragment reads viewModelFactory, or the fragment sees whatever
    // value the field held before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AdminProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
