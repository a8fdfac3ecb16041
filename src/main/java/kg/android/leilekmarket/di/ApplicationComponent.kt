/*
 * Declares the app-wide Dagger graph, built from the application, network and preference modules.
 * Each inject method fills the @Inject fields of one screen or of the App, and it must run before
 * that class reads them. getPreferenceHelper hands the helper out to code that is not injected.
 */
package kg.android.leilekmarket.di

import dagger.Component

import javax.inject.Singleton

import kg.android.leilekmarket.App
import kg.android.leilekmarket.di.module.ApplicationModule
import kg.android.leilekmarket.di.module.NetworkModule
import kg.android.leilekmarket.di.module.PreferenceModule
import kg.android.leilekmarket.ui.adminprofile.AdminProfileFragment
import kg.android.leilekmarket.ui.ads.AdsFragment
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import kg.android.leilekmarket.ui.ads.edit.EditAdFragment
import kg.android.leilekmarket.ui.ads.favorites.FavoritesFragment
import kg.android.leilekmarket.ui.ads.newad.NewAdFragment
import kg.android.leilekmarket.ui.auth.AuthFragment
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.ui.profile.ProfileFragment
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsFragment
import kg.android.leilekmarket.ui.profile.myads.InActiveAdsFragment
import kg.android.leilekmarket.ui.profile.settings.SettingsFragment
import kg.android.leilekmarket.ui.profile.settings.about.AboutFragment
import kg.android.leilekmarket.ui.splash.SplashActivity
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

@Singleton
@Component(modules = [ApplicationModule::class, NetworkModule::class, PreferenceModule::class])
interface ApplicationComponent {

    fun inject(app: App)

    fun inject(mainActivity: MainActivity)

    fun inject(splashActivity: SplashActivity)

    fun inject(adsFragment: AdsFragment)

    fun inject(adDetailFragment: AdDetailFragment)

    fun inject(authFragment: AuthFragment)

    fun inject(newAdFragment: NewAdFragment)

    fun inject(favoritesFragment: FavoritesFragment)

    fun inject(settingsFragment: SettingsFragment)

    fun inject(aboutFragment: AboutFragment)

    fun inject(activeAdsFragment: ActiveAdsFragment)

    fun inject(inActiveAdsFragment: InActiveAdsFragment)

    fun inject(adminProfileFragment: AdminProfileFragment)

    fun inject(profileFragment: ProfileFragment)

    /**
     * EditAdFragment calls this from onAttach, before its lazy view model first reads
     * viewModelFactory.
     */
    fun inject(editAdFragment: EditAdFragment)

    fun getPreferenceHelper(): PreferencesHelper
}
