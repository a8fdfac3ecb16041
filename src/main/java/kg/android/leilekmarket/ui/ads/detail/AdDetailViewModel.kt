/*
 * Fetches one ad's detail, toggles its favorite flag and deletes it through ApiService, publishing
 * the results to LiveData fields observed by the UI. Each request subscribes on the io scheduler
 * and delivers on the main thread, so the LiveData values are set directly. Every subscription is
 * held in one CompositeDisposable, which onCleared clears so that pending requests stop when the
 * ViewModel is discarded.
 */
package kg.android.leilekmarket.ui.ads.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.AdDetail
import okhttp3.ResponseBody

class AdDetailViewModel @Inject constructor(private val api: ApiService) : ViewModel() {

    val adDetail = MutableLiveData<AdDetail>()
    private val compositeDisposable = CompositeDisposable()
    val isLoaded = MutableLiveData<Boolean>()
    val isDeleted = MutableLiveData<Boolean>()
    val isFavorite = MutableLiveData<Boolean>()

    fun getAdDetail(id: Int) {
        compositeDisposable.add(
            api.getAdDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ad ->
                    isLoaded.value = true
                    // isLoaded is set before adDetail, so its observers fire before the detail
                    // arrives; on error neither field changes.
                    adDetail.value = ad
                }, {

                })
        )
    }

    fun addToFavorite(ad: AdDetail?) {
        ad?.let {
            // The flag is flipped on the shared object and republished before the request, so the
            // UI shows the new state right away.
            it.like = !it.like
            adDetail.value = it
            compositeDisposable.add(
                api.addToFavorite(it.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _: ResponseBody ->
                        isFavorite.value = true
                    }, { e: Throwable ->
                        if (e is NoSuchElementException)
                            // A NoSuchElementException counts as success here; any other error
                            // leaves isFavorite unchanged.
                            isFavorite.value = true
                    })
            )
        }
    }

    fun deleteAd(id: Int) {
        // Resetting to false first means observers see the change to true again, which happens on
        // both success and error.
        isDeleted.value = false
        compositeDisposable.add(
            api.deleteAd(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isDeleted.value = true }, { isDeleted.value = true })
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
