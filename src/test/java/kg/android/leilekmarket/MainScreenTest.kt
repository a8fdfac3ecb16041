/*
 * Robolectric tests for MainActivity as the host of the bottom-bar tabs and of screens shown over
 * them. tapTab selects a menu item and runs the fragment transactions it queues. overTabs reads
 * whatever sits in main_full_frame. The tests check that tabs stay alive and are only hidden or
 * shown, also after a recreation. They check that a guest is sent to sign-in, with Back popping it
 * while the feed and its filter sheet stay as they were. They also check that Back at the root
 * asks before leaving.
 */
package kg.android.leilekmarket

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kg.android.leilekmarket.ui.auth.AuthFragment
import kg.android.leilekmarket.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Taps bottom bar item [id] and lets the fragment transactions run. */
private fun MainActivity.tapTab(id: Int) {
    // performIdentifierAction runs the same item-selection path as a tap on the bar.
    findViewById<BottomAppBar>(R.id.bottomnav).menu.performIdentifierAction(id, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The screen shown over the tabs (main_full_frame), if any. */
private val MainActivity.overTabs: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.main_full_frame)

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun tabsSwitchByHideAndShow() {
        // Signed in, so the profile tab opens itself instead of the sign-in screen.
        Host.signIn()
        // Recreated (as on a configuration change) while the profile tab shows.
        val screen = Host.start(MainActivity::class.java)
        screen.get().tapTab(R.id.nav_profile)
        // The fragments restored by the recreation are the ones checked below, by tag.
        val main = screen.recreate().get()
        val fm = main.supportFragmentManager
        val tabs = mapOf(R.id.nav_favorite to "favorite", R.id.nav_profile to "profile",
            R.id.nav_settings to "settings", R.id.nav_main to "main")
        for ((id, tag) in tabs) {
            main.tapTab(id)
            // Each tab fragment is hidden exactly when its tag isn't the tapped one. The tag is
            // the assertion's message, so a failure names the tab.
            tabs.values.forEach { assertEquals(it, it != tag, fm.findFragmentByTag(it)!!.isHidden) }
        }
        // Tab switches must never leave a screen over the tabs.
        assertEquals(null, main.overTabs)
    }

    @Test
    fun guestIsSentToSignInAndBackPops() {
        // No sign-in here, so the app treats the user as a guest.
        val main = Host.launch(MainActivity::class.java)
        // The feed's open filter sheet leaves Back to the screen on top.
        main.findViewById<View>(R.id.main_filter_img).performClick()
        val sheet = BottomSheetBehavior.from(main.findViewById<View>(R.id.filter_bottom_sheet))
        // The three entry points that need an account: favourites, profile and the new-ad button.
        val open = listOf({ main.tapTab(R.id.nav_favorite) }, { main.tapTab(R.id.nav_profile) },
            { main.findViewById<View>(R.id.new_ad_fab).performClick() })
        for (action in open) {
            action()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.overTabs is AuthFragment)
            // The sign-in screen covers the feed without hiding the feed fragment.
            assertTrue(main.supportFragmentManager.findFragmentByTag("main")!!.isVisible)
            main.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, main.overTabs)
            // Back closed the sign-in screen, not the filter sheet, which stays expanded.
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        }
    }

    @Test
    fun backAtRootAsksBeforeLeaving() {
        val main = Host.launch(MainActivity::class.java)
        // Asks on another tab too, though the hidden feed's filter sheet is open.
        main.findViewById<View>(R.id.main_filter_img).performClick()
        // The feed, with its open sheet, is hidden behind the settings tab.
        main.tapTab(R.id.nav_settings)
        // Negative comes first because it must leave the activity running. Positive then finishes
        // it.
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            main.onBackPressed()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, main.isFinishing)
        }
    }
}
