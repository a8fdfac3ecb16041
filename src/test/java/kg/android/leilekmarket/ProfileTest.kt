/*
 * Robolectric tests for the profile tab. Each test signs in at the test server, opens MainActivity
 * on the profile tab and checks the tab's view. They check that the signed-in Google or Facebook
 * account's name, e-mail and photo are shown. They check that signing out asks first and clears
 * only the session. They check that the active and inactive ad pages list the right ads or the
 * empty text. signOut logs out of both SDKs after every test, since they keep the current account
 * outside the activity.
 */
package kg.android.leilekmarket

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.tabs.TabLayout
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsFragment
import kg.android.leilekmarket.ui.profile.myads.InActiveAdsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * The photo URL is served by the test server, so the image load can succeed.
     */
    private val photo = "http://127.0.0.1:${Host.server.address.port}/media/1.jpg"

    @After
    fun signOut() {
        LoginManager.getInstance().logOut()
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    }

    /** Signs in as [user], opens the main screen on the profile tab and returns the tab's view. */
    private fun openProfile(user: String = "seed-user-1"): Pair<MainActivity, View> {
        Host.signIn(user)
        val main = Host.launch(MainActivity::class.java)
        main.findViewById<BottomAppBar>(R.id.bottomnav).menu.performIdentifierAction(R.id.nav_profile, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The tab fragment, found by its tag "profile", must already have a view here.
        return main to main.supportFragmentManager.findFragmentByTag("profile")!!.requireView()
    }

    /** The account's name and e-mail are shown, and its photo is loaded from [photo]. */
    private fun assertAccount(view: View, name: String, email: String) {
        // The name must be there at once, while the login text and the photo are awaited.
        assertEquals(name, view.findViewById<TextView>(R.id.profile_name).text.toString())
        Host.await { view.findViewById<TextView>(R.id.profile_login).text.toString().takeIf { it == email } }
        // Matched by simple class name because Picasso's drawable class isn't public.
        Host.await { view.findViewById<ImageView>(R.id.profile_img).drawable.takeIf { it.javaClass.simpleName == "PicassoDrawable" } }
    }

    @Test
    fun googleAccountShown() {
        // The account is set up through GoogleSignIn before the screen opens, so the profile finds
        // it at start.
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "t")
            .putExtra(GoogleSignIn.EXTRA_NAME, "Aibek").putExtra(GoogleSignIn.EXTRA_EMAIL, "aibek@g.example")
            .putExtra(GoogleSignIn.EXTRA_PHOTO, photo))
        assertAccount(openProfile().second, "Aibek", "aibek@g.example")
    }

    @Test
    fun facebookAccountShown() {
        // The Facebook token and profile are set before the screen opens.
        AccessToken.setCurrentAccessToken(AccessToken("fb-token"))
        Profile.setCurrentProfile(Profile("Nurgul", "nurgul@fb.example", photo))
        assertAccount(openProfile().second, "Nurgul", "nurgul@fb.example")
    }

    @Test
    fun signOutAfterConfirmation() {
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "t"))
        // A language and a notifications choice are stored first, so the test can check that they
        // survive the sign-out.
        Host.preferences.setLang("ru")
        Host.preferences.setNotif(false)
        val (main, view) = openProfile()
        // Cancel comes first and must keep the token. Confirm then clears it to an empty string.
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            view.findViewById<View>(R.id.profile_exit_img).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, Host.preferences.getAccessToken() == "")
        }
        // The Google account is signed out too.
        assertNull(GoogleSignIn.getLastSignedInAccount(main))
        // Only the session goes: the language and the notifications choice stay.
        assertEquals(listOf(0, "ru", false), Host.preferences.run { listOf(getUserId(), getLang(), getNotif()) })
        // Signing out restarts MainActivity and finishes the current one.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun activeAndInactiveAdTabs() {
        // One user with ads and one without, where both pages must show the empty text.
        for ((user, empty) in listOf("seed-user-1" to false, "profile-test-no-ads" to true)) {
            val (main, view) = openProfile(user)
            // The active and inactive pages are children of the profile fragment, so they are
            // found through its child fragment manager.
            val pages = main.supportFragmentManager.findFragmentByTag("profile")!!.childFragmentManager
            val lists = listOf(ActiveAdsFragment::class.java to R.id.active_ads_recyclerview,
                InActiveAdsFragment::class.java to R.id.in_active_ads_recyclerview).map { (type, list) ->
                val page = Host.await { pages.fragments.firstOrNull { type.isInstance(it) }?.view }
                val ads = (page.findViewById<RecyclerView>(list).adapter as ListAdapter<*, *>)
                val nothing = page.findViewById<View>(R.id.nothing_textview)
                // Waits until the page either shows the empty text or has items, since both start
                // out empty while loading.
                Host.await { (nothing.visibility == View.VISIBLE || ads.itemCount > 0).takeIf { it } }
                assertEquals(empty, nothing.visibility == View.VISIBLE)
                ads.currentList.map { (it as Ad).id }
            }
            if (!empty) {
                // Only these ids are required, so other active ads on the account don't fail the
                // check.
                assertTrue(lists[0].containsAll(listOf(1, 4, 8, 11)))
                // Ad 14 is listed as inactive and not as active.
                assertTrue(lists[1].contains(14) && 14 !in lists[0])
            }
            // Selecting the second tab must move the pager to page 1.
            view.findViewById<TabLayout>(R.id.profile_tabs).getTabAt(1)!!.select()
            assertEquals(1, view.findViewById<ViewPager>(R.id.profile_viewpager).currentItem)
        }
    }
}
