/*
 * Builds the app's dependency graph once the process starts. onCreate plants a debug Timber tree,
 * publishes this object through the companion's instance, then builds the Dagger component from an
 * ApplicationModule holding this App. Injection then fills preferencesHelper.
 */
package kg.android.leilekmarket

import android.app.Application

import javax.inject.Inject

import kg.android.leilekmarket.di.ApplicationComponent
import kg.android.leilekmarket.di.DaggerApplicationComponent
import kg.android.leilekmarket.di.module.ApplicationModule
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

import timber.log.Timber

class App : Application() {

    lateinit var component: ApplicationComponent

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        instance = this
        setup()
    }

    fun setup() {
        this.component = DaggerApplicationComponent
            .builder()
            .applicationModule(ApplicationModule(this))
            .build()
        // Must run after the component is built; until then preferencesHelper is unset, and
        // reading it throws.
        component.inject(this)
    }

    fun getApplicationComponent(): ApplicationComponent {
        return component
    }

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
    }

}
