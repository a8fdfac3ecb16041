package kg.android.leilekmarket

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The stand-in API server, started once per test JVM, with the app's base URL pointed at it. */
object Host {
    val server = ApiServer.start(0).also {
        System.setProperty("api.base.url", "http://127.0.0.1:${it.address.port}/api/v1/")
    }

    /** Runs the main looper until [done] gives a value: network answers arrive from other threads. */
    fun <T> await(seconds: Int = 10, done: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
