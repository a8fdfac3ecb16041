/*
 * Builds a context whose resources use a chosen language code and wraps it in a LocaleManager, so
 * callers get a ContextWrapper.
 */
package kg.android.leilekmarket.utils.helpers

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import java.util.Locale

class LocaleManager(base: Context) : ContextWrapper(base) {
    companion object {
        fun updateLocale(c: Context, localeToSwitchTo: String): ContextWrapper {
            var context = c
            val locale = Locale(localeToSwitchTo)
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                // From API 24 the process-wide default locale list is changed as well as the
                // configuration.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                configuration.setLocale(locale)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                // From API 25 a new context carries the configuration; older versions update the
                // existing resources instead, so the original context is wrapped.
                context = context.createConfigurationContext(configuration)
            else
                resources.updateConfiguration(configuration, resources.displayMetrics)
            return LocaleManager(context)
        }
    }
}
