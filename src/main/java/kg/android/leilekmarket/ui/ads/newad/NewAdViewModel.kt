/*
 * Collects and validates a new ad from the screen, compresses its chosen gallery images and
 * uploads everything as one multipart form. onCreateButtonClicked checks the fields, reports the
 * first problem through validationListener, and otherwise starts a coroutine that compresses
 * images in order and then calls createAd. createAd sends the form and, once the request ends,
 * clears isLoading and reports success or failure. The categories, tariffs and addresses the form
 * needs are fetched on request into their LiveData. All Rx requests share one CompositeDisposable,
 * which onCleared clears along with the upload job.
 */
package kg.android.leilekmarket.ui.ads.newad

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
import kg.android.leilekmarket.data.Address
import kg.android.leilekmarket.data.Category
import kg.android.leilekmarket.data.CreateAd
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

class NewAdViewModel @Inject constructor(private val api: ApiService) : ViewModel() {
    val categoriesLiveData: MutableLiveData<ArrayList<Category>> = MutableLiveData()
    val addressesLiveData: MutableLiveData<ArrayList<Address>> = MutableLiveData()
    val tariffsLiveData: MutableLiveData<ArrayList<Tariff>> = MutableLiveData()
    /**
     * The ad being filled in; onCreateButtonClicked validates it and createAd reads every form
     * field from it.
     */
    var createAd = CreateAd()
    /**
     * Compressed files for the current upload, rebuilt from scratch on every create click; index 0
     * becomes the main image.
     */
    var images: ArrayList<File> = ArrayList()
    var isLoading = MutableLiveData<Boolean>()
    private val compositeDisposable: CompositeDisposable =
        CompositeDisposable()
    /**
     * The most recent upload coroutine, kept only so onCleared can cancel it.
     */
    private var job: Job? = null

    /**
     * Must be assigned before onCreateButtonClicked runs, because validation failures call it at
     * once; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var validationListener: ValidationListener

    fun onCreateButtonClicked(view: View) {
        // Cleared first so files compressed by an earlier click are not uploaded again.
        images.clear()
        if (createAd.text.isEmpty()) {
            validationListener.onFailure(view.context.getString(R.string.desc_reqired_text))
            return
        }
        if (createAd.phone_1.isEmpty()) {
            validationListener.onFailure(view.context.getString(R.string.phone_required_text))
            return
        }
        // A main phone needs at least 10 characters, so a 9-character number is rejected.
        if (createAd.phone_1.length < 10) {
            validationListener.onFailure(view.context.getString(R.string.phone_format_exception_text))
            return
        }

        // The second phone may be left empty, but when it is given it follows the same
        // 10-character minimum.
        if (createAd.phone_2.isNotEmpty() && createAd.phone_2.length < 10) {
            validationListener.onFailure(view.context.getString(R.string.phone_format_exception_text))
            return
        }

        // WhatsApp needs at least 12 characters when given, two more than the other phones.
        if (createAd.phone_whats_app.isNotEmpty() && createAd.phone_whats_app.length < 12) {
            validationListener.onFailure(view.context.getString(R.string.whatsapp_format_exception_text))
            return
        }
        // A category of 0 means none is chosen; address and subcategory use 0 the same way in
        // createAd.
        if(createAd.category == 0) {
            validationListener.onFailure(view.context.getString(R.string.category_required_text))
            return
        }
        // Set only once every check has passed; the exception handler and both request callbacks
        // in createAd reset it.
        isLoading.value = true
        // Gallery entries whose path cannot be resolved are skipped, so fewer files than chosen
        // images may be uploaded. A file that fails to compress fails the whole ad.
        job = CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ ->
            validationListener.onFailure("Что-то пошло не так. Попробуйте снова!")
            isLoading.value = false
        }) {
            // Images are compressed one after another in gallery order, so images keeps that
            // order.
            for (image in createAd.galleries) {
                val realPath = GalleryUtils.getPath(image.image, view.context)
                realPath?.let {
                    val file = File(realPath)
                    val compressedImageFile = Compressor.compress(view.context, file)
                    images.add(compressedImageFile)
                }

            }
            // Runs only after all compression has finished, so images is complete when the form is
            // built.
            createAd(createAd)
        }

    }

    /**
     * Builds the form from ad and from images. Optional fields are left out when unset: address 0,
     * subcategory null or 0, tariff null.
     */
    private fun createAd(ad: CreateAd) {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("text", ad.text)
        Timber.d("Example: ${ad.price}")
        builder.addFormDataPart("price", ad.price)
        builder.addFormDataPart("currency", ad.currency)
        builder.addFormDataPart("category", ad.category.toString())
        if (ad.address != 0) {
            builder.addFormDataPart("address", ad.address.toString())
        }
        if (ad.subcategory != null && ad.subcategory != 0) {
            builder.addFormDataPart("subcategory", ad.subcategory.toString())
        }
        if (ad.tariff != null) {
            builder.addFormDataPart("tariff", ad.tariff.toString())
        }

        builder.addFormDataPart("admin", ad.admin.toString())
        // Every new ad is sent as inactive.
        builder.addFormDataPart("is_active", "False")
        builder.addFormDataPart("phone_1", ad.phone_1)
        builder.addFormDataPart("phone_2", ad.phone_2)
        builder.addFormDataPart("phone_whats_app", ad.phone_whats_app)

        // The first image is sent as the main image, the rest as gallery images
        if (images.size == 0) {
            // With no images, empty "galleries" and "image" fields are still sent.
            builder.addFormDataPart("galleries", "")
            builder.addFormDataPart("image", "")
        } else {
            if (images[0].exists()) {
                builder.addFormDataPart(
                    "image", images[0].name, images[0].asRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                )
            } else {
                builder.addFormDataPart("image", "")
            }
            // With three images, images[1] and images[2] become two "galleries" parts; a missing
            // file still adds an empty part, so the count matches.
            for (i in 1 until images.size) {
                if (images[i].exists()) {
                    builder.addFormDataPart(
                        "galleries", images[i].name, images[i].asRequestBody(
                            "multipart/form-data".toMediaTypeOrNull()
                        )
                    )
                } else {
                    builder.addFormDataPart("galleries", "")
                }
            }
        }

        val requestBody: MultipartBody = builder.build()
        // Only the parts list of the built body goes to the API, so setType has no effect on the
        // request.
        compositeDisposable.add(api.createAd(requestBody.parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs on the main thread because of observeOn, so LiveData can be set
                    // directly.
                    isLoading.value = false
                    validationListener.onSuccess()
                },
                {
                    validationListener.onFailure("Что-то пошло не так. Попробуйте снова!")
                    isLoading.value = false
                }
            )
        )


    }


    /**
     * Errors are ignored, so on failure categoriesLiveData keeps whatever value it had.
     */
    fun loadCategories() {
        compositeDisposable.add(
            api.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        categoriesLiveData.value = it
                    },
                    {

                    }
                )
        )
    }

    /**
     * As with categories, a failed request leaves tariffsLiveData unchanged.
     */
    fun getTariffs() {
        compositeDisposable.add(
            api.getTariffs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        tariffsLiveData.value = it
                    },
                    {

                    }
                )
        )
    }

    /**
     * A failed request leaves addressesLiveData unchanged.
     */
    fun loadAddresses() {
        compositeDisposable.add(api.getAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    addressesLiveData.value = it
                },
                {

                }
            )
        )
    }


    override fun onCleared() {
        // Stops the compression and disposes pending requests so their callbacks cannot touch
        // LiveData or the listener after the ViewModel is gone.
        job?.cancel()
        compositeDisposable.clear()
        super.onCleared()

    }

}
