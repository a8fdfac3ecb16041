/*
 * Robolectric tests for the main screen's ad feed, run against the API server that Host starts.
 * AdScreens holds the shared steps. It opens MainActivity as a guest or a signed-in user and
 * reaches a fragment's data binding. It fires a swipe refresh by calling its listener, reads the
 * ads out of paged or plain list adapters, and polls with awaitEquals until the list settles. The
 * tests load the feed, then drive search, the filter sheet, the category chips, the slider, rows,
 * hearts and refreshes, and check the lists and screens that result. Some also check the server's
 * own state or Host.preferences.
 */
package kg.android.leilekmarket

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kg.android.leilekmarket.AdScreens.added
import kg.android.leilekmarket.AdScreens.awaitEquals
import kg.android.leilekmarket.AdScreens.bound
import kg.android.leilekmarket.AdScreens.heart
import kg.android.leilekmarket.AdScreens.idle
import kg.android.leilekmarket.AdScreens.ids
import kg.android.leilekmarket.AdScreens.openMain
import kg.android.leilekmarket.AdScreens.pull
import kg.android.leilekmarket.AdScreens.row
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.databinding.FragmentAdsBinding
import kg.android.leilekmarket.ui.ads.AdsAdapter
import kg.android.leilekmarket.ui.ads.AdsFragment
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import kg.android.leilekmarket.ui.auth.AuthFragment
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Small helpers shared by FeedTest, AdDetailTest and FavoritesTest. */
internal object AdScreens {
    /**
     * A non-null user is signed in first through Host.signIn, which stores the tokens in
     * preferences before launch, so the activity starts with a session. With null the preferences
     * are left as they are.
     */
    fun openMain(user: String? = null): MainActivity {
        user?.let { Host.signIn(it) }
        return Host.launch(MainActivity::class.java)
    }

    /** The screen added last over the tabs (detail, sign-in, profile, ...). */
    val MainActivity.added: Fragment? get() = supportFragmentManager.findFragmentById(R.id.main_full_frame)

    /**
     * DataBindingUtil gives the binding attached to the fragment's root view. The !! fails when
     * that view wasn't inflated through data binding, and requireView throws before the fragment
     * has a view.
     */
    fun <T : ViewDataBinding> Fragment.bound(): T = DataBindingUtil.getBinding(requireView())!!

    /**
     * Reads the private listener field by reflection and calls onRefresh directly. The refresh
     * then runs exactly as a finished pull gesture would, with no touch events. Java reflection
     * throws NoSuchFieldException if the library has no field by that name.
     */
    fun SwipeRefreshLayout.pull() =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Paged adapters may have no list yet, and that counts as empty. Any other adapter type also
     * gives an empty list. Every item is cast to Ad, so an adapter holding another type throws
     * ClassCastException.
     */
    fun RecyclerView.ads(): List<Ad> = when (val a = adapter) {
        is PagedListAdapter<*, *> -> a.currentList.orEmpty()
        is ListAdapter<*, *> -> a.currentList
        else -> emptyList()
    }.map { it as Ad }

    fun RecyclerView.ids() = ads().map { it.id }

    /**
     * Polls because a view holder exists only after the list has laid out that position. It gives
     * up with Host.await's timeout (10 s by default).
     */
    fun RecyclerView.row(i: Int): View = Host.await { findViewHolderForAdapterPosition(i)?.itemView }

    /**
     * The !! fails if the row's layout has no view with this id.
     */
    fun RecyclerView.heart(i: Int): View = row(i).findViewById(R.id.ad_item_favorite)!!

    /** Waits until [actual] equals [expected], then asserts it (so a timeout shows the last value). */
    fun awaitEquals(expected: Any?, actual: () -> Any?) {
        // runCatching swallows Host.await's "timed out" failure, so the assertion below reports
        // the expected value next to the last value actually seen.
        runCatching { Host.await { actual().takeIf { it == expected } } }
        assertEquals(expected, actual())
    }

    /**
     * Runs only the tasks already queued on the main looper. It doesn't wait for network replies
     * from other threads, which is what Host.await's polling is for.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * The whole feed as the server lists it, newest first: ids 13 down to 1.
     */
    private val all = (13 downTo 1).toList()

    /**
     * The feed tab fragment is found by its tag "main".
     */
    private fun feed(main: MainActivity) =
        (main.supportFragmentManager.findFragmentByTag("main") as AdsFragment).bound<FragmentAdsBinding>()

    @Test
    fun pagesOnScrollAndPullToRefresh() {
        val b = feed(openMain())
        // Waits for both pages, so the whole feed has loaded before the refresh.
        awaitEquals(all) { b.mainAdsRecyclerview.ids() }
        val adapter = b.mainAdsRecyclerview.adapter as AdsAdapter
        // Kept by reference so the wait below can tell the old list from the one the refresh
        // brings.
        val first = adapter.currentList
        val changes = mutableListOf<String>()
        // Records each removal and insertion as "-start,count" or "+start,count". Only changes
        // made after the first load are seen.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(start: Int, count: Int) { changes += "-$start,$count" }
            override fun onItemRangeInserted(start: Int, count: Int) { changes += "+$start,$count" }
        })
        // pull() calls the refresh listener directly, the same as a finished swipe.
        b.mainSwipe.pull()
        // The refresh starts again at page 1 (the adapter shows an immutable snapshot of the old list
        // until the new one is diffed): a page of PAGE_SIZE ads, then the other 3 come from page 2.
        awaitEquals(all) { adapter.currentList?.takeIf { it !== first && !it.isImmutable }?.map { it.id } }
        // With 13 ads and 3 of them on page 2, the first page holds 10. The expected changes then
        // read "-10,3" and "+10,3".
        val size = Constant.PAGE_SIZE
        // Only the tail moves. The 3 rows after the first page are removed when page 1 reloads
        // alone, then inserted again when page 2 arrives. The first page's rows diff as unchanged
        // and raise no events.
        assertEquals(listOf("-$size,3", "+$size,3"), changes)
    }

    @Test
    fun searchAndFilterSheet() {
        val b = feed(openMain())
        // The search runs on the keyboard's search action, not on each typed letter.
        b.mainSearch.setText("iphone")
        b.mainSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitEquals(listOf(8)) { b.mainAdsRecyclerview.ids() }

        // Both spinners must have their 4 entries before the sheet is used. Otherwise
        // setSelection(1) below would have no row 1 to pick.
        Host.await { b.filterCategories.adapter?.count?.takeIf { it == 4 } }
        Host.await { b.filterLocation.adapter?.count?.takeIf { it == 4 } }
        b.mainFilterImg.performClick()
        val sheet = BottomSheetBehavior.from(b.filterBottomSheet)
        awaitEquals(BottomSheetBehavior.STATE_EXPANDED) { sheet.state }
        // Clear also drops the earlier "iphone" search, so the filtered list below isn't limited
        // to ad 8.
        b.filterClearBtn.performClick()
        b.filterSort.setSelection(1)
        b.filterCategories.setSelection(1)
        // The subcategory spinner appears only once a category is chosen, and is used only after
        // its 3 entries have loaded.
        Host.await { b.filterSubcategories.takeIf { it.isShown && it.adapter.count == 3 } }
        b.filterSubcategories.setSelection(1)
        b.filterLocation.setSelection(1)
        b.filterPriceFrom.setText("100000")
        b.filterPriceTo.setText("2000000")
        // Lets the selection and text listeners run before Ready reads the inputs.
        idle()
        b.filterReadyBtn.performClick()
        // Cheapest first, in Transport > Cars, Bishkek, 100000..2000000: ads 1 and 13 (not 2, in Osh).
        awaitEquals(listOf(1, 13)) { b.mainAdsRecyclerview.ids() }
        // Ready also collapses the sheet.
        awaitEquals(BottomSheetBehavior.STATE_COLLAPSED) { sheet.state }

        // The hint rows drop their filters; empty prices lift the bounds; dearest first.
        b.filterCategories.setSelection(0)
        // Going back to the category hint row hides the subcategory spinner again.
        Host.await { b.filterSubcategories.takeIf { !it.isShown } }
        b.filterLocation.setSelection(0)
        b.filterSort.setSelection(2)
        b.filterPriceFrom.setText("")
        b.filterPriceTo.setText("")
        idle()
        b.filterReadyBtn.performClick()
        // Only the first five are checked, since the list is the whole feed sorted by price.
        awaitEquals(listOf(13, 1, 2, 7, 11)) { b.mainAdsRecyclerview.ids().take(5) }

        // Clear resets the query (search too) and the inputs; Ready then shows the whole feed.
        b.filterPriceFrom.setText("5")
        // The price typed just before must not survive the Clear.
        b.filterClearBtn.performClick()
        // After Clear, the price inputs and the search box are empty and the sort is back at
        // position 0.
        assertEquals(listOf("", 0, ""),
            listOf(b.filterPriceFrom.text.toString(), b.filterSort.selectedItemPosition, b.mainSearch.text.toString()))
        b.filterReadyBtn.performClick()
        awaitEquals(all) { b.mainAdsRecyclerview.ids() }
    }

    @Test
    fun categoryChipsDrillDownAndBack() {
        val main = openMain()
        val b = feed(main)
        val chips = b.mainCategoriesRecyclerview
        // Waits for the three top-level chips before tapping one.
        Host.await { chips.adapter?.itemCount?.takeIf { it == 3 } }
        // Back (the arrow, then the device's) drops the drill-down alone: the search stays.
        b.mainSearch.setText("20")
        b.mainSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The ads that match the search "20", newest first.
        val searched = listOf(13, 11, 3, 2, 1)
        awaitEquals(searched) { b.mainAdsRecyclerview.ids() }
        // Runs the same drill-down twice. The first round leaves through the on-screen arrow, the
        // second through the activity's Back. Either way the search list and the three top chips
        // must come back.
        for (back in listOf({ b.categoriesBack.performClick() }, { main.onBackPressed() })) {
            // The first chip narrows the searched list and replaces the chips with 2 child chips.
            chips.row(0).performClick()
            awaitEquals(listOf(13, 3, 2, 1)) { b.mainAdsRecyclerview.ids() }
            assertTrue(b.categoriesBack.isShown)
            awaitEquals(2) { chips.adapter!!.itemCount }
            // Row 0 is now a child chip, one level deeper.
            chips.row(0).performClick()
            awaitEquals(listOf(13, 2, 1)) { b.mainAdsRecyclerview.ids() }
            back()
            awaitEquals(searched) { b.mainAdsRecyclerview.ids() }
            awaitEquals(3) { chips.adapter!!.itemCount }
            // The arrow is GONE, not just invisible, once back at the top level.
            assertEquals(View.GONE, b.categoriesBack.visibility)
        }
    }

    @Test
    fun sliderAdvancesAndOpensLinks() {
        val main = openMain()
        val slider = feed(main).mainSlider
        // The slider's pager must hold its two slides before its current item is checked.
        Host.await { slider.adapter?.count?.takeIf { it == 2 } }
        // Waits up to Host.await's timeout for the pager to reach item 1, with no swipe from the
        // test.
        awaitEquals(1) { slider.currentItem }
        // Clicks each page view attached to the pager. nextStartedActivity hands over, and
        // removes, the intent that click started, which must be an ACTION_VIEW.
        val links = (0 until slider.childCount).map {
            slider.getChildAt(it).performClick()
            shadowOf(main).nextStartedActivity.also { i -> assertEquals(Intent.ACTION_VIEW, i.action) }.dataString
        }
        // Compared as a set, since the order of the pager's child views need not follow the
        // adapter's order.
        assertEquals(setOf("https://example.com/vip", "https://example.com/new"), links.toSet())
    }

    @Test
    fun guestTapOpensDetailAndHeartOpensSignIn() {
        val main = openMain()
        val list = feed(main).mainAdsRecyclerview
        awaitEquals(all) { list.ids() }
        // Row 0 is ad 13, the newest. A guest can still open its detail screen.
        list.row(0).performClick()
        idle()
        // The detail screen gets the ad's id in its "adId" argument.
        assertEquals(13, (main.added as AdDetailFragment).requireArguments().getInt("adId"))
        // A heart tap by a guest opens the sign-in screen over the tabs instead of changing
        // favourites.
        list.heart(1).performClick()
        idle()
        assertTrue(main.added is AuthFragment)
    }

    @Test
    fun favouriteToggleIsSeenInTheNextLoad() {
        // Signs in with this test's own token, so the favourites read back from the server belong
        // to that account.
        val main = openMain("feed-fav-user")
        val b = feed(main)
        awaitEquals(all) { b.mainAdsRecyclerview.ids() }
        // Row 0 is ad 13, and the toast confirms the add.
        b.mainAdsRecyclerview.heart(0).performClick()
        assertEquals(main.getString(R.string.added_to_favorite_text), ShadowToast.getTextOfLatestToast())
        // The server's favourites list is read directly to check that the add reached it.
        awaitEquals(listOf(13)) { favourites() }
        val adapter = b.mainAdsRecyclerview.adapter as AdsAdapter
        val before = adapter.currentList
        b.mainSwipe.pull()
        // Waits for a list loaded after the refresh, not the old snapshot, and checks that ad 13
        // comes back with like set. This shows the favourite state comes from the server's reply.
        awaitEquals(true) { adapter.currentList?.takeIf { it !== before && !it.isImmutable }?.firstOrNull { it.id == 13 }?.like }
        // A second tap on the same heart removes the favourite, and the server list ends empty.
        b.mainAdsRecyclerview.heart(0).performClick()
        assertEquals(main.getString(R.string.deleted_from_favorite_text), ShadowToast.getTextOfLatestToast())
        awaitEquals(emptyList<Int>()) { favourites() }
    }

    /**
     * Reads the ad ids out of the "results" array of the server's reply.
     */
    private fun favourites() = Host.call("user/favorites/").getJSONArray("results")
        .let { r -> (0 until r.length()).map { r.getJSONObject(it).getInt("id") } }

    /** A 401 on the categories at start, or later on a page of the feed (an expired session). */
    @Test
    fun unauthorizedSignsOutAndRestarts() {
        // Two rounds. In the first, a token the server never issued is stored before launch, so
        // the first request gets a 401. In the second, a real session loads the feed, then the
        // token is swapped and a refresh makes the failing request.
        for (expiresLater in listOf(false, true)) {
            if (expiresLater) Host.signIn() else Host.preferences.setAccessToken("never-issued")
            val main = openMain()
            if (expiresLater) {
                val b = feed(main)
                awaitEquals(all) { b.mainAdsRecyclerview.ids() }
                Host.preferences.setAccessToken("never-issued")
                b.mainSwipe.pull()
            }
            // Polls until the 401 handling has finished the activity.
            Host.await { main.isFinishing.takeIf { it } }
            val restart = shadowOf(main).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component?.className)
            // The restart intent carries exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.flags)
            // The stored access token is reset to an empty string.
            assertEquals("", Host.preferences.getAccessToken())
        }
    }
}
