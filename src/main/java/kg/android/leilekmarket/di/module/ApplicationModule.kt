package kg.android.leilekmarket.di.module

import android.app.Activity
import android.content.Context

import dagger.Module
import dagger.Provides

import kg.android.leilekmarket.App

@Module
class ApplicationModule(private val app: App) {

    /**
     * Returns the App itself, so this Context lives as long as the application.
     */
    @Provides
    fun provideContext(): Context = app

    /**
     * Nothing in the graph requests an Activity; this is a plain instance not attached to any
     * window.
     */
    @Provides
    fun provideActivity(): Activity = Activity()
}
