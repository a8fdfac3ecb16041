/*
 * Launches SplashActivity, waits for it to start an intent that names a component, then launches
 * MainActivity with that intent, printing the server port and each step.
 */
package kg.android.leilekmarket

import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app in its host (README): SplashActivity against the stand-in server, on to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stand-in API server on port ${Host.server.address.port}")
        val splash = Host.launch(SplashActivity::class.java)
        // Intents that name no component are skipped.
        val next = Host.await { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } }
        println("SplashActivity opened ${next.component!!.className}")
        val main = Host.launch(MainActivity::class.java, next)
        println("${main.javaClass.simpleName} is showing")
    }
}
