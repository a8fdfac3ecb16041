/*
 * Fills in an App's preferencesHelper field: injectMembers draws a PreferencesHelper from the
 * Provider held since construction and passes it to injectPreferencesHelper, which assigns the
 * field directly, so that field must stay non-private and App must stay in this package.
 */
package kg.android.leilekmarket;

import dagger.MembersInjector;

import javax.inject.Provider;

import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

public final class App_MembersInjector implements MembersInjector<App> {
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public App_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static MembersInjector<App> create(Provider<PreferencesHelper> preferencesHelperProvider) {
        return new App_MembersInjector(preferencesHelperProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(App instance) {
        // Calls get() once for each injectMembers call.
        injectPreferencesHelper(instance, this.preferencesHelperProvider.get());
    }

    public static void injectPreferencesHelper(App instance, PreferencesHelper preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }
}
