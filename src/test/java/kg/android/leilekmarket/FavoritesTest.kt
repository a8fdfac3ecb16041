/*
 * Robolectric test of the favourites tab for a new user. The tab starts empty, then fills from
 * likes made directly at the server plus a pull to refresh. Tapping a row's heart drops that row,
 * and tapping a row opens the ad detail for it.
 */
package kg.android.leilekmarket

import android.view.View
import com.google.android.material.bottomappbar.BottomAppBar
import kg.android.leilekmarket.AdScreens.added
import kg.android.leilekmarket.AdScreens.awaitEquals
import kg.android.leilekmarket.AdScreens.bound
import kg.android.leilekmarket.AdScreens.heart
import kg.android.leilekmarket.AdScreens.idle
import kg.android.leilekmarket.AdScreens.ids
import kg.android.leilekmarket.AdScreens.openMain
import kg.android.leilekmarket.AdScreens.pull
import kg.android.leilekmarket.AdScreens.row
import kg.android.leilekmarket.databinding.FragmentFavoritesBinding
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    /**
     * Sends a PUT with the ad id to the server's add-or-remove favourites endpoint, bypassing the
     * screen.
     */
    private fun like(id: Int) =
        Host.call("user/favorite/add_or_remove/", "PUT", FormBody.Builder().add("advertisement_id", "$id").build())

    @Test
    fun pagedListRemoveOpenAndRefresh() {
        val main = openMain("fav-test-user")
        main.findViewById<BottomAppBar>(R.id.bottomnav).menu.performIdentifierAction(R.id.nav_favorite, 0)
        val b = main.supportFragmentManager.findFragmentByTag("favorite")!!.bound<FragmentFavoritesBinding>()
        // A user with no favourites yet is expected to see the empty-state text.
        awaitEquals(View.VISIBLE) { b.nothingTextview.visibility }

        (1..11).forEach { like(it) }
        // The likes were made outside the screen, so only a refresh brings them in. They are
        // expected with the highest id first, 11 down to 1.
        b.favoritesSwipe.pull()
        awaitEquals((11 downTo 1).toList()) { b.favoritesRecyclerview.ids() }
        assertEquals(View.GONE, b.nothingTextview.visibility)

        // Row 0 is ad 11, and its heart removes it, leaving 10 down to 1. So the row 0 opened
        // below is ad 10.
        b.favoritesRecyclerview.heart(0).performClick()
        assertEquals(main.getString(R.string.deleted_from_favorite_text), ShadowToast.getTextOfLatestToast())
        awaitEquals((10 downTo 1).toList()) { b.favoritesRecyclerview.ids() }

        b.favoritesRecyclerview.row(0).performClick()
        idle()
        assertEquals(10, (main.added as AdDetailFragment).requireArguments().getInt("adId"))
    }
}
