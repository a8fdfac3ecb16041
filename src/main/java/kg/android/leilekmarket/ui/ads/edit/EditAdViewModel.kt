/*
 * Holds the state of an ad-edit screen and sends the edited ad to the server. Each loader method
 * fetches one list, or the ad itself, on an IO thread and publishes it on the main thread to a
 * LiveData that the screen observes. The screen writes its choices into the mutable fields
 * (address, category, tariff, images) before calling onSaveButtonClicked. That method checks the
 * text fields, compresses the chosen images in a coroutine and hands them to updateAd, which
 * builds a multipart form. Save results go back through validationListener, which must be assigned
 * before saving, and isLoading marks the upload in progress.
 */
package kg.android.leilekmarket.ui.ads.edit

import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kg.android.leilekmarket.R
import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.AdDetail
import kg.android.leilekmarket.data.Address
import kg.android.leilekmarket.data.Category
import kg.android.leilekmarket.data.Gallery
import kg.android.leilekmarket.data.Tariff
import kg.android.leilekmarket.data.callback.ValidationListener
import kg.android.leilekmarket.utils.GalleryUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class EditAdViewModel @Inject constructor(private val api: ApiService) : ViewModel() {

    /**
     * Every RxJava subscription is collected here so that onCleared can drop them all together.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    val tariffsLiveData = MutableLiveData<ArrayList<Tariff>>()
    val addressesLiveData = MutableLiveData<ArrayList<Address>>()
    var isLoading = MutableLiveData<Boolean>()
    /**
     * These id fields are read by updateAd when it builds the form, so the screen must set them
     * before saving.
     */
    var address = 0
    var currency: String = "som"
    var category = 0
    var subcategory = 0
    var mainImage: Uri? = null
    /**
     * Newly picked gallery images. During saving, entries with a null uri or a path that cannot be
     * resolved are skipped.
     */
    var chosenImages: MutableList<Gallery> = mutableListOf()
    /**
     * Ids of existing gallery images to remove. They are sent together as a single form field.
     */
    var deleteImages: MutableList<Int> = mutableListOf()
    val adDetailLiveData = MutableLiveData<AdDetail>()
    val categoriesLiveData = MutableLiveData<ArrayList<Category>>()
    /**
     * Must be assigned before onSaveButtonClicked runs, because reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var validationListener: ValidationListener
    var tariff = 0
    /**
     * Kept so that onCleared can cancel a save that is still running.
     */
    private var job: Job? = null

    fun getAdDetail(adId: Int) {
        // Emits the ad once into adDetailLiveData. Passing an error callback, even an empty one,
        // keeps a failure from reaching RxJava's global error handler.
        compositeDisposable.add(
            api.getAdDetail(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adDetailLiveData.value = it
                }, {

                })
        )
    }

    fun loadCategories() {
        compositeDisposable.add(
            api.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    categoriesLiveData.value = it
                }, {

                })
        )
    }

    /**
     * Checks run in order and stop at the first failure, reporting one message through
     * validationListener. A failed check never sets isLoading.
     */
    fun onSaveButtonClicked(view: View, adDetail: AdDetail) {
        if (adDetail.text == "") {
            validationListener.onFailure(view.context.getString(R.string.desc_reqired_text))
            return
        }
        if (adDetail.phone_1 == "") {
            validationListener.onFailure(view.context.getString(R.string.phone_required_text))
            return
        }
        // Only the length is checked, not the format: "0555123" (7 characters) fails, while
        // "0555123456" (10) passes.
        if (adDetail.phone_1.length < 10) {
            validationListener.onFailure(view.context.getString(R.string.phone_format_exception_text))
            return
        }
        // Optional numbers are checked only when present. A null value skips the check and is left
        // out of the form, while an empty one skips the check but is still sent.
        if (adDetail.phone_2.isNullOrEmpty().not()) {
            adDetail.phone_2?.let {
                if (it.length < 10) {
                    validationListener.onFailure(view.context.getString(R.string.phone_format_exception_text))
                    return
                }
            }
        }
        if (adDetail.phone_whats_app.isNullOrEmpty().not()) {
            adDetail.phone_whats_app?.let {
                // A WhatsApp number needs at least 12 characters, two more than the other phones.
                if (it.length < 12) {
                    validationListener.onFailure(view.context.getString(R.string.whatsapp_format_exception_text))
                    return
                }
            }
        }

        // Set before validation-free work begins; both the success and error callbacks of updateAd,
        // and a failed compression, reset it to false.
        isLoading.value = true
        // The exception handler catches anything thrown inside the block, such as a failed path
        // lookup or compression, and reports a generic failure.
        job = CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ ->
            validationListener.onFailure("Что-то пошло не так. Попробуйте снова!")
            isLoading.value = false
        }) {
            var mainImageFile = File("")
            // If mainImage is null or its path cannot be resolved, updateAd later adds no image
            // part.
            if (mainImage != null) {
                val path = GalleryUtils.getPath(mainImage as Uri, view.context)
                path?.let { image ->
                    mainImageFile = Compressor.compress(view.context, File(image))
                }
            }
            val files: ArrayList<File> = ArrayList()
            // Resolved images are compressed in list order, and files keeps that order, which
            // becomes the order of the galleries parts.
            for (chosenImage in chosenImages) {
                val imageUri = chosenImage.uri
                if (imageUri != null) {
                    val path = GalleryUtils.getPath(imageUri, view.context)
                    path?.let { image ->
                        val img = Compressor.compress(view.context, File(image))
                        files.add(img)
                    }
                }
            }
            // updateAd is called inside the coroutine, so it starts only after every compression
            // has finished.
            updateAd(adDetail, mainImageFile, files)
        }
    }

    /**
     * Fields are added in a fixed order. A skipped field is absent from the request rather than
     * sent empty, except subcategory.
     */
    private fun updateAd(adDetail: AdDetail, mainImageFile: File, files: ArrayList<File>) {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("text", adDetail.text)
        builder.addFormDataPart("price", adDetail.price)
        // A value of 0 means no address was picked, and the field is then not sent at all. tariff
        // follows the same rule, while category is always sent, even as 0, and subcategory 0 is
        // sent empty so the server clears an old one.
        if (address != 0) {
            builder.addFormDataPart("address", address.toString())
        }
        builder.addFormDataPart("currency", currency)
        if (tariff != 0) {
            builder.addFormDataPart("tariff", tariff.toString())
        }
        builder.addFormDataPart("category", category.toString())
        if (mainImageFile.exists()) {
            builder.addFormDataPart(
                "image", mainImageFile.name, mainImageFile.asRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
            )
        }
        // The list is sent in its toString form, so ids 3 and 7 become the single value "[3, 7]".
        if (deleteImages.size != 0) {
            builder.addFormDataPart("deleted_gallery_ids", deleteImages.toString())
        }
        builder.addFormDataPart("subcategory", if (subcategory != 0) subcategory.toString() else "")
        builder.addFormDataPart("phone_1", adDetail.phone_1)
        adDetail.phone_2?.let {
            builder.addFormDataPart("phone_2", it)
        }
        adDetail.phone_whats_app?.let {
            builder.addFormDataPart("phone_whats_app", it)
        }

        if (files.size != 0) {
            for (i in files.indices) {
                // Files that are missing from disk are skipped without any report.
                if (files[i].exists()) {
                    val name = files[i].name
                    builder.addFormDataPart(
                        "galleries",
                        name,
                        files[i].asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                }
            }
        }

        val body = builder.build()

        // Results arrive on the main thread, which is why LiveData and the listener are updated
        // directly with value.
        compositeDisposable.add(
            api.updateAd(adDetail.id, body.parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isLoading.value = false
                    validationListener.onSuccess()
                }, {
                    // The error is logged at debug level before the code decides how to report it.
                    Timber.d(it.toString())
                    // NoSuchElementException still counts as a successful update
                    if (it is NoSuchElementException)
                        validationListener.onSuccess()
                    else
                        validationListener.onFailure("Что-то пошло не так. Попробуйте снова!")

                    isLoading.value = false
                })
        )
    }

    fun getTariffs() {
        // Fills tariffsLiveData once with the server list. Failures are swallowed, so the LiveData
        // simply keeps its previous value.
        compositeDisposable.add(
            api.getTariffs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tariffsLiveData.value = it
                }, {

                })
        )
    }

    fun loadAddresses() {
        // Fills addressesLiveData in the same way, and a failure again leaves the old value in
        // place.
        compositeDisposable.add(
            api.getAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    addressesLiveData.value = it
                }, {

                })
        )
    }


    override fun onCleared() {
        // Stops the compression and disposes pending requests so their callbacks cannot update
        // LiveData or the listener after the ViewModel is gone.
        job?.cancel()
        // clear disposes the current subscriptions but leaves the container able to accept new
        // ones.
        compositeDisposable.clear()
        super.onCleared()
    }
}
