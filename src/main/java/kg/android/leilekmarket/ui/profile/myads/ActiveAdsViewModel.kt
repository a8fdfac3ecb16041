/*
 * Loads the user's active ads and sends favorite requests through ApiService. Each request runs on
 * the io scheduler and publishes its result on the main thread through LiveData that the fragment
 * observes. Every subscription goes into one CompositeDisposable, which is disposed when the view
 * model is cleared.
 */
package kg.android.leilekmarket.ui.profile.myads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException
import javax.inject.Inject
import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad

class ActiveAdsViewModel @Inject constructor(private val api: ApiService) : ViewModel() {

    var adsLiveData = MutableLiveData<ArrayList<Ad>>()
    var isLoading = MutableLiveData<Boolean>()
    val isFavorite = MutableLiveData<Boolean>()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun getActiveAds() {
        isLoading.value = true
        compositeDisposable.add(
            api.getOwnActiveAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    isLoading.value = false
                    adsLiveData.value = it

                }, {
                    // On failure only the spinner stops; adsLiveData keeps its previous list and
                    // the error is not surfaced.
                    isLoading.value = false
                })
        )
    }

    fun addToFavorite(id: Int) {
        compositeDisposable.add(
            api.addToFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // isFavorite only ever receives true, so observers react to each set call
                    // rather than to a change in value. Errors other than the empty-body case are
                    // dropped.
                    isFavorite.value = true
                }, {
                    // An empty response body still means the request succeeded
                    if (it is NoSuchElementException) {
                        isFavorite.value = true
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
