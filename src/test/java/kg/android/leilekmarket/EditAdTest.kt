/*
 * Robolectric tests of the ad edit form, checked against the server. open creates an ad for the
 * test user with a main photo and two gallery photos, registers DevicePhotos as the MediaStore
 * provider and waits until the form shows the ad's text. Tests then change the form, press the
 * button found by its save label, and read the ad back through saved to see what was stored or
 * left unchanged.
 */
package kg.android.leilekmarket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import java.io.File
import kg.android.leilekmarket.AdForms.click
import kg.android.leilekmarket.AdForms.idle
import kg.android.leilekmarket.AdForms.jpeg
import kg.android.leilekmarket.AdForms.select
import kg.android.leilekmarket.AdForms.tap
import kg.android.leilekmarket.databinding.EditAdFragmentBinding
import kg.android.leilekmarket.ui.ads.edit.EditAdFragment
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.addFragment
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditAdTest {
    /**
     * These are set by open, which every test calls first. Being lateinit, reading them before
     * that throws.
     */
    private lateinit var main: MainActivity
    private lateinit var form: EditAdFragmentBinding
    private lateinit var ad: JSONObject

    /** Creates the test user's ad (main photo, two gallery photos) at the server and opens its edit form. */
    private fun open() {
        Host.signIn("editad-test-user")
        val photo = File.createTempFile("photo", ".jpg").also(::jpeg).asRequestBody()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("text", "Эски стол").addFormDataPart("price", "100").addFormDataPart("category", "1")
            .addFormDataPart("subcategory", "11").addFormDataPart("address", "1").addFormDataPart("phone_1", "0700123456")
            .addFormDataPart("image", "a.jpg", photo).addFormDataPart("galleries", "b.jpg", photo)
            .addFormDataPart("galleries", "c.jpg", photo).build()
        ad = Host.call("advertisement/ads/create/", "POST", body)

        // DevicePhotos settings are reset here so values from an earlier test can't reach this
        // form. listedOn starts null so a later read can be detected.
        DevicePhotos.listedOn = null
        DevicePhotos.gone = emptySet()
        Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        main = Host.launch(MainActivity::class.java)
        main.addFragment(EditAdFragment().apply { arguments = Bundle().apply { putInt("adId", ad.getInt("id")) } })
        // The block yields null until the fragment's binding exists and its description holds the
        // server's text. This ensures the form is filled before any test edits it.
        form = Host.await {
            main.supportFragmentManager.fragments.filterIsInstance<EditAdFragment>().firstOrNull()?.view
                ?.let { DataBindingUtil.getBinding<EditAdFragmentBinding>(it) }
                ?.takeIf { it.editAdDesc.text.toString() == "Эски стол" }
        }
    }

    private fun pickMainPhoto(id: String) {
        form.oldMainImg.performClick()
        // Other activities may start before the photo picker, so started intents are drained until
        // the ACTION_PICK one. Its result is a content URI under the external images table with
        // the given id.
        val pick = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_PICK }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)))
    }

    private fun saved() = Host.call("advertisement/ads/" + ad.getInt("id"))

    @Test
    fun editsAd() {
        open()
        // Gallery photo 0 is the one the row tap below deletes; photo 1 is kept.
        val (deleted, kept) = ad.getJSONArray("galleries").let { it.getJSONObject(0).getInt("id") to it.getJSONObject(1).getInt("id") }
        // A second tap on the row before it is drawn again marks nothing more.
        Host.await { form.oldImages.findViewHolderForAdapterPosition(0) }.itemView.run { performClick(); performClick() }
        idle()
        // Two gallery photos minus the one deleted leave one row.
        assertEquals(1, form.oldImages.adapter!!.itemCount)
        pickMainPhoto("1")
        tap(form.editAdImages, 0, R.id.new_ad_image_radio)
        // The picked photo was read at all, since open reset listedOn to null. It was also read on
        // a thread other than the main looper's.
        assertTrue(DevicePhotos.listedOn.let { it != null && it != main.mainLooper.thread })
        tap(form.editAdTariffs, 0)
        select(form.editAdRegions, 3)
        // A new category with its subcategory left on the hint row: the old subcategory goes.
        select(form.editAdCategories, 2)
        form.editAdDesc.setText("Жаңы стол")

        form.root.click(main.getString(R.string.save_text))
        assertEquals(MainActivity::class.java.name, Host.await { shadowOf(main).nextStartedActivity?.component }.className)
        assertEquals("Успешно сохранено!", ShadowToast.getTextOfLatestToast())
        val now = saved()
        val galleries = now.getJSONArray("galleries").let { g -> (0 until g.length()).map { g.getJSONObject(it).getInt("id") } }
        // Nine checks in order: the new text, category 2 from category row 2, the subcategory
        // cleared, address 3 from region row 3, tariff 1 from tariff row 0, a changed main photo,
        // two gallery photos, the deleted one gone and the kept one still present.
        assertEquals(
            listOf("Жаңы стол", 2, true, 3, 1, true, 2, false, true),
            listOf(now.getString("text"), now.getJSONObject("category").getInt("id"),
                now.isNull("subcategory"), now.getJSONObject("address").getInt("id"),
                now.getJSONObject("tariff").getInt("id"), now.getString("image") != ad.getString("image"),
                galleries.size, deleted in galleries, kept in galleries)
        )
    }

    /** Each check stops the save with its own message and nothing is sent. */
    @Test
    fun refusesBadFields() {
        open()
        // The changes pile up: each case repairs the field the previous one broke and breaks the
        // next. For example, the second restores a description and sets phone 1 to nine digits.
        // The third restores ten digits and sets WhatsApp to eleven.
        val cases = listOf<Pair<() -> Unit, Int>>(
            { form.editAdDesc.setText("") } to R.string.desc_reqired_text,
            { form.editAdDesc.setText("Стол"); form.editAdPhone1.setText("070012345") } to R.string.phone_format_exception_text,
            { form.editAdPhone1.setText("0700123456"); form.editAdWhatsapp.setText("99670012345") } to R.string.whatsapp_format_exception_text
        )
        for ((change, message) in cases) {
            change()
            form.root.click(main.getString(R.string.save_text))
            idle()
            assertEquals(main.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // The server text is still the original, so none of the refused saves reached it.
        assertEquals("Эски стол", saved().getString("text"))
    }

    /** A main photo whose file can't be read fails the save and says so; one no longer on the device keeps the old photo. */
    @Test
    fun unreadableOrGoneMainPhoto() {
        open()
        // Picking photo 2, which DevicePhotos lists as gone, must end in the failure toast with
        // the latest dialog no longer showing. Picking 7 afterwards saves, yet the server keeps
        // the ad's original image.
        DevicePhotos.gone = setOf("2")
        pickMainPhoto("2")
        form.root.click(main.getString(R.string.save_text))
        Host.await { ShadowToast.getTextOfLatestToast().takeIf { it == "Что-то пошло не так. Попробуйте снова!" } }
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        pickMainPhoto("7")
        form.root.click(main.getString(R.string.save_text))
        Host.await { ShadowToast.getTextOfLatestToast().takeIf { it == "Успешно сохранено!" } }
        assertEquals(ad.getString("image"), saved().getString("image"))
    }
}
