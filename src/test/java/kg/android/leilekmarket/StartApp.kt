package kg.android.leilekmarket

import android.Manifest
import com.squareup.picasso.PicassoProvider
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app in its host (README): SplashActivity against the stand-in server, on to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stand-in API server on port ${Host.server.address.port}")
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = Host.await { shadowOf(splash).nextStartedActivity }
        println("SplashActivity opened ${next.component?.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        println("${main.javaClass.simpleName} is showing")
    }
}
