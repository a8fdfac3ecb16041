/*
 * Gives the graph a PreferencesHelper over its Context; because the provider has no scope, each
 * request builds a new one.
 */
package kg.android.leilekmarket.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import kg.android.leilekmarket.utils.helpers.PreferencesHelper

@Module
class PreferenceModule {

    @Provides
    fun providePreferenceUtil(context: Context): PreferencesHelper = PreferencesHelper(context)
}
