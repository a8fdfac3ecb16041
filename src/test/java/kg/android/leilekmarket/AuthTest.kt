/*
 * Robolectric tests of Google and Facebook sign-in. signIn opens the auth screen as a guest, taps
 * a provider button and feeds back a result carrying a seed token. assertSignedInAs then checks
 * the restart of MainActivity, the stored user id and refresh token, and the server's view of the
 * current user.
 */
package kg.android.leilekmarket

import android.app.Activity
import android.content.Intent
import android.view.View
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kg.android.leilekmarket.ui.auth.AuthFragment
import kg.android.leilekmarket.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthTest {

    /**
     * Both providers are signed out after each test. This way the next test starts as a guest, and
     * its provider button leads to the provider's screen again.
     */
    @After
    fun signOut() {
        LoginManager.getInstance().logOut()
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    }

    /** Opens the sign-in screen as a guest, taps [button] and answers the provider's screen with [result]. */
    private fun signIn(button: Int, action: String, result: Intent): MainActivity {
        val main = Host.launch(MainActivity::class.java)
        // As a guest, the new-ad button leads to the auth fragment in the full-screen frame
        // instead of the ad form.
        main.findViewById<View>(R.id.new_ad_fab).performClick()
        val auth = Host.await { main.supportFragmentManager.findFragmentById(R.id.main_full_frame) as? AuthFragment }
        auth.requireView().findViewById<View>(button).performClick()
        // The provider's screen must have been started for a result with its own action.
        // receiveResult then delivers RESULT_OK and the token intent as if the user had finished
        // there.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result)
        return main
    }

    /** Tokens from social_auth and the user id are stored, and the main screen is opened afresh. */
    private fun assertSignedInAs(main: MainActivity, id: Int) {
        assertEquals(MainActivity::class.java.name, Host.await { shadowOf(main).nextStartedActivity?.component }.className)
        // Stored before the screen is left: the sign-in screen's view model goes with it.
        assertEquals(id, Host.preferences.getUserId())
        assertTrue(main.isFinishing)
        // The server's me endpoint returns the same id, which shows the stored tokens are
        // accepted.
        assertEquals(id, Host.call("auth/users/me/").getInt("id"))
        assertTrue(Host.preferences.getRefreshToken()!!.isNotEmpty())
    }

    @Test
    fun googleSignIn() {
        val main = signIn(R.id.google_sign_in_btn, GoogleSignIn.ACTION_SIGN_IN,
            Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "seed-user-2"))
        assertSignedInAs(main, 2)
    }

    @Test
    fun facebookSignIn() {
        val main = signIn(R.id.fb_btn, LoginButton.ACTION_LOGIN,
            Intent().putExtra(CallbackManager.EXTRA_ACCESS_TOKEN, "seed-user-3"))
        assertSignedInAs(main, 3)
    }
}
