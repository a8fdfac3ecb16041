package kg.android.leilekmarket

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.squareup.picasso.PicassoProvider
import kg.android.leilekmarket.utils.helpers.PreferencesHelper
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.ApiServer

/** The stand-in API server, started once per test JVM, with the app's base URL pointed at it. */
object Host {
    /**
     * Port 0 lets the system pick a free port. The base URL is set when Host is first touched,
     * before any app code can read it.
     */
    val server = ApiServer.start(0).also {
        System.setProperty("api.base.url", "http://127.0.0.1:${it.address.port}/api/v1/")
    }
    private val http = OkHttpClient()

    val preferences get() = PreferencesHelper(RuntimeEnvironment.getApplication())

    /** Starts [activity] as the device would: content providers up, storage permission granted. */
    fun <T : Activity> start(activity: Class<T>, intent: android.content.Intent? = null): ActivityController<T> {
        // Touching server starts it before the activity makes its first request.
        server
        // Picasso is set up from its content provider, so this must exist before any image loads.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(activity, intent).setup()
    }

    fun <T : Activity> launch(activity: Class<T>, intent: android.content.Intent? = null): T = start(activity, intent).get()

    /** Signs in at the server with a Google token and stores the session as the sign-in screen does. */
    fun signIn(authToken: String = "seed-user-1"): Int {
        val tokens = call("social_auth/google/", "POST", FormBody.Builder().add("auth_token", authToken).build())
            .getJSONObject("tokens")
        preferences.setAccessToken(tokens.getString("access"))
        preferences.setRefreshToken(tokens.getString("refresh"))
        val id = call("auth/users/me/").getInt("id")
        preferences.setUserId(id)
        return id
    }

    /** One call to the server as the signed-in user (or a guest), for setting up or checking what the app changed. */
    fun call(path: String, method: String = "GET", body: RequestBody? = null) = JSONObject(reply(path, method, body))

    /** The text of that call's reply (a list's reply is a JSON array). */
    fun reply(path: String, method: String = "GET", body: RequestBody? = null): String {
        val request = Request.Builder().url(System.getProperty("api.base.url") + path).method(method, body)
        // An empty token counts as a guest, so no Authorization header is sent.
        preferences.getAccessToken()?.takeIf { it.isNotEmpty() }?.let { request.header("Authorization", "Bearer $it") }
        // The body is read whatever the status, so an error reply becomes the text that is parsed.
        http.newCall(request.build()).execute().use { return it.body!!.string() }
    }

    /** Runs the main looper until [done] gives a value: network answers arrive from other threads. */
    fun <T> await(seconds: Int = 10, done: () -> T?): T {
        // Deadline in milliseconds: 10 seconds gives now + 10000.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Posted callbacks from network threads run only when the looper is idled, so this
            // happens before every check. Past the deadline, check throws "timed out".
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
