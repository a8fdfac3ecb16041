/*
 * Robolectric tests for the new-ad form, run against the test server. DevicePhotos answers the
 * app's MediaStore queries with six pictures, writing a small JPEG for each on request. It records
 * the thread that listed them and can delete a picture's file to simulate one that can't be read.
 * AdForms holds form steps that wait for adapters before selecting or tapping. NewAdTest opens the
 * form as a fresh user, fills it in and checks the created ad through the server's API, then walks
 * through the validation messages. open() resets the provider's shared companion state before each
 * test.
 */
package kg.android.leilekmarket

import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kg.android.leilekmarket.AdForms.click
import kg.android.leilekmarket.AdForms.idle
import kg.android.leilekmarket.AdForms.jpeg
import kg.android.leilekmarket.AdForms.ownInactive
import kg.android.leilekmarket.AdForms.select
import kg.android.leilekmarket.AdForms.tap
import kg.android.leilekmarket.databinding.FragmentNewAdBinding
import kg.android.leilekmarket.ui.ads.newad.NewAdFragment
import kg.android.leilekmarket.ui.ads.newad.TariffsAdapter
import kg.android.leilekmarket.ui.main.MainActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The device's pictures as MediaStore gives them: six ids on the collection, a JPEG file's path on each of those (the file gone for the ids in [gone]), no row for another id. */
internal class DevicePhotos : ContentProvider() {
    override fun onCreate() = true
    /**
     * A collection query gives ids 1 to 6 and records the calling thread. An item query for ids up
     * to 6 gives the path of a freshly written 64×48 JPEG, or deletes that file when the id is in
     * gone. Higher ids give an empty cursor. Every row has one value, so the projection must name
     * exactly one column, or MatrixCursor.addRow throws.
     */
    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(projection).apply {
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
                listedOn = Thread.currentThread()
                (1L..6L).forEach { addRow(arrayOf(it)) }
            } else if (uri.lastPathSegment!!.toInt() <= 6) addRow(arrayOf(File(context!!.cacheDir, "photo${uri.lastPathSegment}.jpg")
                .also { if (uri.lastPathSegment in gone) it.delete() else jpeg(it) }.path))
        }
    companion object {
        /**
         * Volatile because the provider writes it on the querying thread while the test reads it
         * on its own.
         */
        @Volatile var listedOn: Thread? = null
        /**
         * Holds ids as strings, compared with the URI's last path segment.
         */
        var gone = setOf<String>()
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** Form steps shared by the new-ad and edit-ad tests. */
internal object AdForms {
    /**
     * The image is all black; only the file's existence and JPEG format matter to the app.
     */
    fun jpeg(file: File) = ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file)

    /**
     * Moves the paused main looper's clock 100 ms forward, so delayed tasks due within it run too,
     * which idle() alone wouldn't do.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    fun select(spinner: Spinner, position: Int) {
        // Waits until the adapter has a row at position, since spinners load their entries
        // asynchronously.
        Host.await { spinner.adapter?.takeIf { it.count > position } }
        spinner.setSelection(position)
        idle()
    }

    /** Taps row [position] of a list (or the view [id] in it) once it is shown. */
    fun tap(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        // Scrolling first makes the list bind the row, so findViewHolderForAdapterPosition has a
        // holder to return.
        Host.await { list.adapter?.takeIf { it.itemCount > position } }
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById(id) }
            .performClick()
        idle()
    }

    /** Clicks the last view showing [text] (the form's button comes last). */
    fun View.click(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.last().performClick()

    /** The signed-in user's inactive ads, as the server lists them. */
    fun ownInactive() = JSONArray(Host.reply("user/own/ads/inactive/"))
}

@RunWith(RobolectricTestRunner::class)
class NewAdTest {
    private lateinit var main: MainActivity
    private lateinit var form: FragmentNewAdBinding

    /**
     * Resets DevicePhotos' companion state, which outlives a single test, then registers the
     * provider under MediaStore's authority so the app's image queries reach it.
     */
    private fun open(user: String) {
        Host.signIn(user)
        DevicePhotos.listedOn = null
        DevicePhotos.gone = emptySet()
        Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        main = Host.launch(MainActivity::class.java)
        main.findViewById<View>(R.id.new_ad_fab).performClick()
        // The binding exists only once the form fragment has its view, so this polls for it.
        form = Host.await {
            main.supportFragmentManager.fragments.filterIsInstance<NewAdFragment>().firstOrNull()?.view
                ?.let { DataBindingUtil.getBinding<FragmentNewAdBinding>(it) }
        }
    }

    @Test
    fun createsAd() {
        open("newad-test-user")
        form.newAdDesc.setText("Жаңы велосипед")
        form.newAdPrice.setText("1500")
        form.newAdPhone1.setText("0700123456")
        form.newAdWhatsapp.setText("996700123456")
        select(form.newAdCurrency, 1)
        select(form.newAdCategories, 3)
        select(form.newAdSubcategories, 1)
        // Going back to position 0 must reset the subcategory held in the view model to 0, as the
        // next line checks.
        select(form.newAdSubcategories, 0)
        assertEquals(0, form.newAdViewModel!!.createAd.subcategory)
        select(form.newAdSubcategories, 2)
        select(form.newAdRegions, 2)
        // Tapping tariff 1 after tariff 0 leaves only one tariff checked, the one with id 2.
        tap(form.newAdTariffs, 0)
        tap(form.newAdTariffs, 1)
        assertEquals(listOf(2), (form.newAdTariffs.adapter as TariffsAdapter).currentList.filter { it.checked }.map { it.id })
        // The description text is row 0's, as the tariffs adapter bound it.
        assertEquals("Жарнама 7 күн тизменин башында турат",
            form.newAdTariffs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tariff_item_desc).text)
        // Taps the selection radio on each of the six device photos.
        for (i in 0..5) tap(form.newAdImages, i, R.id.new_ad_image_radio)
        // The photo listing must have run, and not on the main thread.
        assertTrue(DevicePhotos.listedOn.let { it != null && it != main.mainLooper.thread })
        assertEquals(main.getString(R.string.max_photos_8_text), ShadowToast.getTextOfLatestToast())
        // Six taps leave five images chosen, and the last toast is the limit message.
        assertEquals(5, form.adImages.adapter!!.itemCount)

        form.root.click(main.getString(R.string.create_text))
        // Creating asks for confirmation first, and only the positive button sends the ad.
        Host.await { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        // The new ad is this fresh user's first inactive ad. Its full record is read by id.
        val ad = Host.call("advertisement/ads/" + ownInactive().getJSONObject(0).getInt("id"))
        assertEquals(
            listOf("Жаңы велосипед", "1500.00", "dollar", 3, 32, 2, 2, "0700123456", "996700123456", true, 4),
            listOf(ad.getString("text"), ad.getString("price"), ad.getString("currency"),
                ad.getJSONObject("category").getInt("id"), ad.getJSONObject("subcategory").getInt("id"),
                ad.getJSONObject("address").getInt("id"), ad.getJSONObject("tariff").getInt("id"),
                ad.getString("phone_1"), ad.getString("phone_whats_app"), !ad.isNull("image"),
                ad.getJSONArray("galleries").length())
        )
    }

    /** Each check stops the form with its own message and nothing is sent. */
    @Test
    fun refusesBadFields() {
        // The cases run in order and build on each other. Each one fixes the field the previous
        // case broke, then breaks the next, so only the newest fault is reported.
        open("newad-checks-user")
        val cases = listOf<Pair<() -> Unit, Int>>(
            {} to R.string.desc_reqired_text,
            { form.newAdDesc.setText("Стол"); form.newAdPhone1.setText("070012345") } to R.string.phone_format_exception_text,
            { form.newAdPhone1.setText("0700123456"); form.newAdWhatsapp.setText("99670012345") } to R.string.whatsapp_format_exception_text,
            { form.newAdWhatsapp.setText("996700123456"); select(form.newAdCategories, 3); select(form.newAdCategories, 0) }
                to R.string.category_required_text
        )
        for ((change, message) in cases) {
            change()
            form.root.click(main.getString(R.string.create_text))
            idle()
            assertEquals(main.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // A chosen photo whose file can't be read: the form says so and waits no longer.
        select(form.newAdCategories, 3)
        tap(form.newAdImages, 0, R.id.new_ad_image_radio)
        // The provider will delete id 6's file when its path is next asked for, so the chosen
        // photo can't be read when the form sends.
        DevicePhotos.gone = setOf("6")
        form.root.click(main.getString(R.string.create_text))
        // Waits for that exact failure toast, since the read fails off the main thread.
        Host.await { ShadowToast.getTextOfLatestToast().takeIf { it == "Что-то пошло не так. Попробуйте снова!" } }
        // No dialog is left showing once the failure is reported.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        // Nothing reached the server for this user.
        assertEquals(0, ownInactive().length())
    }
}
