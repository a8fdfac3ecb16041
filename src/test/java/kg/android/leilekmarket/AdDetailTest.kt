/*
 * Robolectric tests of the ad detail screen, checked against the server reached through Host.call.
 * Each test opens MainActivity, then open adds AdDetailFragment with an adId argument and returns
 * its binding once the ad has loaded. Values that move over time, such as view and favourite
 * counts, are read from the server, while fixed seed ads supply the rest. Tests that need a user
 * sign in with Host.signIn or pass a name to openMain, and some first create their own ad with a
 * multipart POST.
 */
package kg.android.leilekmarket

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import kg.android.leilekmarket.AdScreens.added
import kg.android.leilekmarket.AdScreens.ads
import kg.android.leilekmarket.AdScreens.awaitEquals
import kg.android.leilekmarket.AdScreens.bound
import kg.android.leilekmarket.AdScreens.heart
import kg.android.leilekmarket.AdScreens.idle
import kg.android.leilekmarket.AdScreens.ids
import kg.android.leilekmarket.AdScreens.openMain
import kg.android.leilekmarket.AdScreens.pull
import kg.android.leilekmarket.AdScreens.row
import kg.android.leilekmarket.databinding.AdDetailFragmentBinding
import kg.android.leilekmarket.databinding.AdminProfileFragmentBinding
import kg.android.leilekmarket.ui.adminprofile.AdminProfileFragment
import kg.android.leilekmarket.ui.ads.AdsFragment
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import kg.android.leilekmarket.ui.ads.detail.ImageFullFragment
import kg.android.leilekmarket.ui.ads.edit.EditAdFragment
import kg.android.leilekmarket.ui.auth.AuthFragment
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.ui.profile.myads.OwnAdsAdapter
import kg.android.leilekmarket.utils.addFragment
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdDetailTest {

    /**
     * Adds the detail fragment for adId and waits until the binding's adDetail is set, which is
     * taken as the ad having loaded. The idle before lets the fragment start, and the idle after
     * lets the loaded values reach the views.
     */
    private fun open(main: MainActivity, adId: Int): AdDetailFragmentBinding {
        main.addFragment(AdDetailFragment().apply { arguments = bundleOf("adId" to adId) })
        idle()
        val b = (main.added as AdDetailFragment).bound<AdDetailFragmentBinding>()
        Host.await { b.adDetail }
        idle()
        return b
    }

    /**
     * Ids of the signed-in user's favourites, taken from the server's results array. Assertions
     * therefore check what was stored, not what a screen shows.
     */
    private fun favourites() = Host.call("user/favorites/").getJSONArray("results")
        .let { r -> (0 until r.length()).map { r.getJSONObject(it).getInt("id") } }

    @Test
    fun showsTheAd() {
        val b = open(openMain(), 1)
        assertEquals("Toyota Camry 2012, абалы жакшы", b.adDetailDesc.text.toString())
        assertEquals("950000.00 som", b.adDetailPrice.text.toString())
        assertEquals("09:00 1-авг.", b.adDetailDate.text.toString())
        assertEquals("Унаалар - Жеңил унаалар", b.adDetailCategory.text.toString())
        assertEquals("Бишкек", b.adDetailLocation.text.toString())
        assertEquals("Айбек Токтогулов", b.adDetailOwnerName.text.toString())
        // The server counts this view too, so it now has one more than the screen shows.
        val now = Host.call("advertisement/ads/1/")
        assertEquals("${now.getInt("views_count") - 1}", b.adDetailSeenCount.text.toString())
        assertEquals(now.getString("favorites"), b.adDetailFavCount.text.toString())
        assertEquals(View.GONE, b.adDetailEditBtn.visibility)
        assertEquals(View.GONE, b.adDetailDeleteBtn.visibility)
    }

    @Test
    fun discussablePriceAndRussianLabels() {
        // The language is set before openMain so the activity starts with Russian labels. Ad 6 is
        // expected to show a text label where a price would be, and to hide the second phone,
        // WhatsApp and the image slider.
        Host.preferences.setLang("ru")
        val main = openMain()
        val b = open(main, 6)
        assertEquals("Договорная", b.adDetailPrice.text.toString())
        assertEquals("Недвижимость - Дома", b.adDetailCategory.text.toString())
        assertEquals("Ош", b.adDetailLocation.text.toString())
        assertEquals(View.GONE, b.adDetailPhone2.visibility)
        assertEquals(View.GONE, b.adDetailWhatsapp.visibility)
        assertEquals(View.GONE, b.adDetailViewpager.visibility)
    }

    @Test
    fun imageSliderOpensZoomViewer() {
        val main = openMain()
        val pager = open(main, 1).adDetailViewpager
        // Ad 1 has three images in all. The zoom viewer's first entry equals the ad's main image,
        // so the main photo leads the list.
        assertEquals(3, pager.adapter!!.count)
        pager.getChildAt(0).performClick()
        idle()
        val images = (main.added as ImageFullFragment).requireArguments().getStringArrayList("images")!!
        assertEquals(Host.call("advertisement/ads/1/").getString("image"), images[0])
        assertEquals(3, images.size)
        val zoom = main.added!!.requireView().findViewById<ViewPager>(R.id.zoom_image_viewpager)
        assertEquals(3, zoom.adapter!!.count)

        // Gallery photos and no main photo: the slider shows the gallery.
        Host.signIn("detail-gallery-user")
        // The same temp JPEG is attached twice as gallery parts, with no image part at all. The
        // slider for the new ad should therefore hold exactly two pages.
        val photo = File.createTempFile("photo", ".jpg").also(AdForms::jpeg).asRequestBody()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("text", "Gallery only")
            .addFormDataPart("category", "1").addFormDataPart("phone_1", "0700999888")
            .addFormDataPart("galleries", "b.jpg", photo).addFormDataPart("galleries", "c.jpg", photo).build()
        assertEquals(2, open(main, Host.call("advertisement/ads/create/", "POST", body).getInt("id")).adDetailViewpager.adapter!!.count)
    }

    @Test
    fun dialsBothPhonesAndOpensWhatsApp() {
        val main = openMain()
        val b = open(main, 1)
        // Each button is clicked in turn and the activity it starts is read back as action plus
        // data. The resulting list follows the order phone 1, phone 2, WhatsApp.
        val opened = listOf(b.adDetailPhone1, b.adDetailPhone2, b.adDetailWhatsapp).map {
            it.performClick()
            shadowOf(main).nextStartedActivity.let { i -> "${i.action} ${i.dataString}" }
        }
        assertEquals(listOf(
            "${Intent.ACTION_DIAL} tel:0700111222",
            "${Intent.ACTION_DIAL} tel:0555111222",
            "${Intent.ACTION_VIEW} https://api.whatsapp.com/send?phone=996700111222"), opened)
    }

    @Test
    fun favouriteToggleReachesServerAndFeed() {
        val main = openMain("detail-fav-user")
        val feed = main.supportFragmentManager.findFragmentByTag("main") as AdsFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.main_ads_recyclerview)
        // The feed must already hold ad 2 before the detail opens. Without it, the later check of
        // that row's like flag would find no row.
        Host.await { list.ids().takeIf { 2 in it } }
        val b = open(main, 2)
        b.adDetailFavorite.performClick()
        assertEquals(main.getString(R.string.added_to_favorite_text), ShadowToast.getTextOfLatestToast())
        // The server's list shows the toggle was stored. After that, the feed's row for ad 2 is
        // expected to carry the like as well.
        awaitEquals(listOf(2)) { favourites() }
        assertTrue(list.ads().first { it.id == 2 }.like)
        b.adDetailFavorite.performClick()
        assertEquals(main.getString(R.string.deleted_from_favorite_text), ShadowToast.getTextOfLatestToast())
        awaitEquals(emptyList<Int>()) { favourites() }
    }

    @Test
    fun guestFavouriteOpensSignIn() {
        val main = openMain()
        open(main, 2).adDetailFavorite.performClick()
        idle()
        assertTrue(main.added is AuthFragment)
    }

    @Test
    fun ownerProfile() {
        val main = openMain("owner-profile-user")
        open(main, 4).adDetailOwnerLayout.performClick()
        idle()
        val profile = main.added as AdminProfileFragment
        val b = profile.bound<AdminProfileFragmentBinding>()
        // Ad 4's owner has ads 11, 8, 4 and 1, listed highest id first. The login is expected to
        // be masked after its first three letters.
        awaitEquals(listOf(11, 8, 4, 1)) { b.adminAdsRecyclerview.ids() }
        assertEquals("Айбек Токтогулов", b.adminProfileName.text.toString())
        assertEquals("aib****@example.com", b.adminProfileLogin.text.toString())
        awaitEquals("PicassoDrawable") { b.adminProfileImg.drawable?.javaClass?.simpleName }

        // The shown list is kept by reference, so the refresh is proved by a new list object
        // rather than by changed contents, which may be identical.
        val adapter = b.adminAdsRecyclerview.adapter as OwnAdsAdapter
        val shown = adapter.currentList
        b.adminAdsSwipe.pull()
        assertTrue(b.adminAdsSwipe.isRefreshing)
        awaitEquals(true) { adapter.currentList !== shown }
        awaitEquals(false) { b.adminAdsSwipe.isRefreshing }
        // Row 0 is ad 11, so its heart makes the favourites exactly [11]. Row 1 is ad 8, which is
        // the ad the detail screen then opens.
        b.adminAdsRecyclerview.heart(0).performClick()
        awaitEquals(listOf(11)) { favourites() }
        b.adminAdsRecyclerview.row(1).performClick()
        idle()
        assertEquals(8, (main.added as AdDetailFragment).requireArguments().getInt("adId"))
    }

    @Test
    fun ownAdEditAndDelete() {
        Host.signIn("detail-owner-user")
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("text", "Own ad to delete")
            .addFormDataPart("category", "1").addFormDataPart("phone_1", "0700999888").build()
        // A fresh ad owned by the signed-in user, which is why the edit and delete buttons are
        // expected to be visible.
        val id = Host.call("advertisement/ads/create/", "POST", body).getInt("id")
        val main = openMain()
        val b = open(main, id)
        assertEquals(View.VISIBLE, b.adDetailEditBtn.visibility)
        b.adDetailEditBtn.performClick()
        idle()
        assertEquals(id, (main.added as EditAdFragment).requireArguments().getInt("adId"))

        b.adDetailDeleteBtn.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the delete finishes this activity and starts a new MainActivity. The server
        // then answers the ad's URL with a not-found detail.
        Host.await { main.isFinishing.takeIf { it } }
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("Not found.", Host.call("advertisement/ads/$id/").getString("detail"))
    }
}
