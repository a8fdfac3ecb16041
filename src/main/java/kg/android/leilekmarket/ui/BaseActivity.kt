/*
 * Gives every activity that extends it a base context wrapped by LocaleManager with the language
 * stored in the App's preferences, applied before the activity is created.
 */
package kg.android.leilekmarket.ui

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import kg.android.leilekmarket.App
import kg.android.leilekmarket.utils.helpers.LocaleManager

open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // getLang must not return null here, because the !! throws before the activity has a
        // context.
        val lang = (newBase.applicationContext as App).preferencesHelper.getLang()
        super.attachBaseContext(LocaleManager.updateLocale(newBase, lang!!))
    }
}
