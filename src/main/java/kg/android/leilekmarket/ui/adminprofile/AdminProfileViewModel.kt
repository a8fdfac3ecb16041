/*
 * Loads a user's profile and ads from ApiService and sends favorite toggles. Each request runs on
 * the io scheduler, and its result is delivered on the main thread into LiveData that the fragment
 * observes. isLoading is set true when a load starts and false when it succeeds or fails. Every
 * subscription goes into one CompositeDisposable, which is disposed in onCleared so no result
 * arrives after the view model is gone.
 */
package kg.android.leilekmarket.ui.adminprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.data.AdOwner

import okhttp3.ResponseBody

class AdminProfileViewModel @Inject constructor(private val api: ApiService): ViewModel() {

    val ownerLiveData = MutableLiveData<AdOwner>()
    val adsLiveData = MutableLiveData<ArrayList<Ad>>()
    val isLoading = MutableLiveData<Boolean>()
    val isFavorite = MutableLiveData<Boolean>()
    private val compositeDisposable = CompositeDisposable()

    fun getOwnerProfile(userId: Int){
        // The value setter requires the caller to be on the main thread.
        isLoading.value = true
            val subscribe = api.getUserProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isLoading.value = false
                    ownerLiveData.value = it
                }, {
                    // On failure ownerLiveData is left unchanged, so an earlier profile stays on
                    // screen and no error is shown.
                    isLoading.value = false
                })
        compositeDisposable.add(subscribe)
    }

    fun getUserAds(userId: Int){
        isLoading.value = true
        val subscribe = api.getUserAds(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading.value = false
                adsLiveData.value = it
            }, {
                isLoading.value = false
            })
        compositeDisposable.add(subscribe)
    }

    /**
     * isFavorite is only ever set to true, so observers react to the event itself rather than to
     * its value. Errors other than NoSuchElementException are dropped without any signal.
     */
    fun addToFavorite(id: Int) {
        val subscribe = api.addToFavorite(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { _: ResponseBody ->
                isFavorite.value = true
            }, {
                // A NoSuchElementException is treated like a successful response
                if (it is NoSuchElementException) {
                    isFavorite.value = true
                }
            })
        compositeDisposable.add(subscribe)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any requests still in flight, so their callbacks never write to
        // LiveData once the view model has been cleared.
        compositeDisposable.dispose()
    }

}
