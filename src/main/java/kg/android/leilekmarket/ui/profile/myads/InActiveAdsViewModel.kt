/*
 * Loads the current user's inactive ads from ApiService and exposes them, with a loading flag,
 * through LiveData; it can also mark an ad as a favorite. Each request runs on the io scheduler
 * and delivers its result on the main thread. All requests are held in one CompositeDisposable,
 * which onCleared disposes so no callback reaches the LiveData afterwards.
 */
package kg.android.leilekmarket.ui.profile.myads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad

class InActiveAdsViewModel @Inject constructor(
    private val api: ApiService
) : ViewModel() {
    var adsLiveData = MutableLiveData<ArrayList<Ad>>()
    var isLoading = MutableLiveData<Boolean>()
    private val compositeDisposable = CompositeDisposable()

    fun getInActiveAds() {
        // The flag is reset to false in both the success and the error branch, so it never stays
        // true; on error, adsLiveData keeps its previous list.
        isLoading.value = true
        compositeDisposable.add(
            api.getOwnInActiveAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isLoading.value = false
                    adsLiveData.value = it
                }, {
                    isLoading.value = false
                })
        )
    }

    fun addToFavorite(id: Int){
        compositeDisposable.add(
            api.addToFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                }))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
