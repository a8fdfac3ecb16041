/*
 * Tests the settings tab of MainActivity under Robolectric. Each test launches an activity through
 * Host, taps a settings row by its view id, and checks the started intent, the saved preference or
 * the shown text against what the test server answers. Values loaded from the server are awaited
 * with Host.await blocks that yield null until the awaited value is there. The main looper is
 * idled after each tap so the work the click posted has run.
 */
package kg.android.leilekmarket

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.ui.profile.settings.about.AboutFragment
import kg.android.leilekmarket.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** Launches the main screen and taps the settings row [row] (the tab's view exists while hidden). */
    private fun MainActivity.tapSetting(row: Int): MainActivity {
        // Throws if no fragment was added under the tag "settings", and requireView throws if that
        // fragment has no view.
        supportFragmentManager.findFragmentByTag("settings")!!.requireView().findViewById<View>(row).performClick()
        // Runs what the click posted to the main thread, such as a fragment transaction or a
        // dialog, before the caller looks. The activity is returned so a test can chain on it.
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    @Test
    fun whatsAppContactUsesServerNumber() {
        val main = Host.launch(MainActivity::class.java)
        val phone = Host.call("additional/whats_app_number/").getString("phone")
        // The tap waits until the saved WhatsApp number equals the server's, so the contact intent
        // is built from that number.
        Host.await { Host.preferences.getWhatsApp().takeIf { it == phone } }
        val intent = shadowOf(main.tapSetting(R.id.contact_settings)).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://api.whatsapp.com/send?phone=$phone", intent.dataString)
    }

    @Test
    fun aboutAndInstructionInChosenLanguage() {
        // Each case pairs a language with the row it taps and the endpoint that row shows: Kyrgyz
        // ("ky") opens about and reads text_kg, Russian opens the instruction and reads text_ru.
        for ((lang, row, path) in listOf(Triple("ky", R.id.about_settings, "additional/information/"),
            Triple("ru", R.id.instruction_settings, "additional/instruction/"))) {
            // Saved before launch so the activity starts in that language.
            Host.preferences.setLang(lang)
            val main = Host.launch(MainActivity::class.java).tapSetting(row)
            // Both rows open an AboutFragment in main_full_frame; the cast fails the test if
            // anything else is there.
            val about = main.supportFragmentManager.findFragmentById(R.id.main_full_frame) as AboutFragment
            val text = Host.call(path).getString(if (lang == "ky") "text_kg" else "text_ru")
            Host.await { about.requireView().findViewById<TextView>(R.id.about_textview).text.toString().takeIf { it == text } }
            // Only the toolbar title tells the two rows apart, and main.getString reads it in the
            // activity's own language.
            assertEquals(main.getString(if (lang == "ky") R.string.about_text else R.string.instruction_text),
                about.requireView().findViewById<TextView>(R.id.about_toolbar_title).text.toString())
        }
    }

    @Test
    fun shareSendsStoreLink() {
        val chooser = shadowOf(Host.launch(MainActivity::class.java).tapSetting(R.id.share_settings)).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=kg.android.leilekmarket"))
    }

    @Test
    fun languageSheetRestartsInChosenLanguage() {
        // main is replaced by each relaunched activity, so the second round taps the language row
        // on the activity that was restarted in Russian.
        var main = Host.launch(MainActivity::class.java)
        for ((button, lang, title) in listOf(Triple(R.id.language_sheet_russian, "ru", "Настройки"),
            Triple(R.id.language_sheet_kyrgyz, "ky", "Жөндөөлөр"))) {
            main.tapSetting(R.id.language_settings)
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
            assertEquals(lang, Host.preferences.getLang())
            assertTrue(main.isFinishing)
            val next = shadowOf(main).nextStartedActivity
            // Masking limits the check to the clear-task bit, whatever other flags the restart
            // intent carries.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
            main = Host.launch(MainActivity::class.java, next)
            assertEquals(title, main.getString(R.string.settings_text))
        }
    }

    @Test
    fun notificationsToggleSavedAndReRegistered() = recordPushRegistrations { sent ->
        val id = Host.signIn("seed-user-3")
        Host.launch(MainActivity::class.java).tapSetting(R.id.notification_settings)
        // One tap leaves notifications off, so the saved flag must have been on before it.
        assertEquals(false, Host.preferences.getNotif())
        // The toggle also sends the push registration again, now inactive and tied to the
        // signed-in user.
        val device = Host.await { sent.firstOrNull() }
        assertEquals(false, device.getBoolean("active"))
        assertEquals(id, device.getInt("user"))
    }

    @Test
    fun everyActivityStartsInSavedLanguage() {
        // Default Kyrgyz even on a Russian device; a saved Russian even on an English one.
        for ((device, saved, title) in listOf(Triple("ru", null, "Жөндөөлөр"), Triple("en", "ru", "Настройки"))) {
            RuntimeEnvironment.setQualifiers(device)
            // The first case saves nothing, so the default language alone decides.
            saved?.let { Host.preferences.setLang(it) }
            for (activity in listOf(SplashActivity::class.java, MainActivity::class.java)) {
                assertEquals(title, Host.launch(activity).getString(R.string.settings_text))
            }
        }
    }
}
