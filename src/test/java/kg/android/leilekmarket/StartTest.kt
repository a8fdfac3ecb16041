/*
 * Tests how SplashActivity handles the stored session. Each test sets the preferences, launches
 * the splash, waits for the next intent, and checks that it opens MainActivity and what the splash
 * kept or cleared. recordPushRegistrations, which SettingsTest also uses, puts a recording handler
 * on the server's create/fcm/ path for the length of one block and removes it afterwards.
 */
package kg.android.leilekmarket

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.ui.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/** Runs [block] while the server's create/fcm/ answers are recorded (and echoed, as the server does). */
internal fun recordPushRegistrations(block: (List<JSONObject>) -> Unit) {
    // Synchronized because the server's thread adds to the list while the test thread reads it.
    val sent = Collections.synchronizedList(mutableListOf<JSONObject>())
    val path = "/api/v1/create/fcm/"
    // HttpServer sends each request to the context with the longest matching path, so requests for
    // this path reach the recorder and not a shorter context such as "/".
    Host.server.createContext(path) { ex ->
        val body = ex.requestBody.readBytes()
        sent.add(JSONObject(String(body)))
        ex.sendResponseHeaders(201, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
    try {
        block(sent)
    } finally {
        // Removed even when the block fails, so later tests reach the normal handler, and creating
        // the context again does not throw for an existing path.
        Host.server.removeContext(path)
    }
}

/** The activity [activity] opened next, once the network has answered. */
private fun openedNextBy(activity: Activity): Intent = Host.await { shadowOf(activity).nextStartedActivity }

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val prefs get() = Host.preferences

    @Test
    fun guestGoesStraightToMain() {
        val next = openedNextBy(Host.launch(SplashActivity::class.java))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // A guest has an empty access token, not a cleared session.
        assertEquals("", prefs.getAccessToken())
    }

    @Test
    fun sessionIsVerifiedRefreshedAndUserStored() {
        val id = Host.signIn("seed-user-2")
        val oldAccess = prefs.getAccessToken()
        // With the id cleared, the splash must load the user again after refreshing.
        prefs.setUserId(0)
        val next = openedNextBy(Host.launch(SplashActivity::class.java))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // A changed access token shows that a refresh took place.
        assertNotEquals(oldAccess, prefs.getAccessToken())
        assertEquals(id, prefs.getUserId())
        assertEquals(id, Host.call("auth/users/me/").getInt("id"))
    }

    @Test
    fun expiredRefreshTokenClearsSession() {
        prefs.setAccessToken("old-access")
        // The server never issued this refresh token, so both verifying and refreshing fail.
        prefs.setRefreshToken("never-issued")
        prefs.setUserId(5)
        val next = openedNextBy(Host.launch(SplashActivity::class.java))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("", prefs.getAccessToken())
        assertEquals(0, prefs.getUserId())
    }

    @Test
    fun failedRefreshOrUserLookupClearsSession() {
        Host.signIn("seed-user-3")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The refresh token verified in onCreate is gone by the time the refresh is sent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        prefs.setRefreshToken("never-issued")
        // start and resume come after the swap, so the refresh is sent with the bad token.
        var next = openedNextBy(splash.start().resume().get())
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("", prefs.getAccessToken())
        assertEquals(0, prefs.getUserId())

        // The refresh works, but the user can't be loaded after it.
        Host.signIn("seed-user-3")
        prefs.setUserId(0)
        val path = "/api/v1/auth/users/me/"
        // The user lookup answers 500 with no body, while the refresh still succeeds.
        Host.server.createContext(path) { ex -> ex.sendResponseHeaders(500, -1); ex.close() }
        try {
            next = openedNextBy(Host.launch(SplashActivity::class.java))
        } finally {
            Host.server.removeContext(path)
        }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("", prefs.getAccessToken())
    }

    @Test
    fun pushTokenRegisteredWithNotificationFlag() = recordPushRegistrations { sent ->
        val id = Host.signIn("seed-user-2")
        // Saved before launch, so the registration sent from the splash carries active false.
        prefs.setNotif(false)
        Host.launch(SplashActivity::class.java)
        val device = Host.await { sent.firstOrNull() }
        assertEquals(false, device.getBoolean("active"))
        assertEquals(id, device.getInt("user"))
        assertEquals(FirebaseMessaging.getInstance().token.result, device.getString("registration_id"))
    }
}
