/*
 * Loads the about text or the instruction text through ApiService and publishes it as LiveData,
 * together with a loading flag. Both fetch methods take the same path: set isLoading to true, run
 * the request on the io scheduler, then on the main thread clear the flag. On success, each also
 * stores the Info in the shared infoLiveData.
 */
package kg.android.leilekmarket.ui.profile.settings.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Info

class AboutViewModel @Inject constructor(
        private val api: ApiService
) : ViewModel() {

    /**
     * getInfo and getInstruction both write here, so observers cannot tell which request produced
     * a value; if both run, the one finishing last wins.
     */
    var infoLiveData = MutableLiveData<Info>()
    var isLoading = MutableLiveData<Boolean>()
    private val compositeDisposable = CompositeDisposable()

    fun getInfo() {
        // The flag is set synchronously on the calling thread, which must be the main thread
        // because it assigns value.
        isLoading.value = true
        compositeDisposable.add(
                api.getInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ info ->
                            isLoading.value = false
                            infoLiveData.value = info
                        }, { throwable ->
                            isLoading.value = false
                        })
        )
    }


    fun getInstruction() {
        isLoading.value = true
        compositeDisposable.add(
                api.getInstruction()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ info ->
                            isLoading.value = false
                            infoLiveData.value = info
                        }, { throwable ->
                            isLoading.value = false
                        })
        )
    }

    override fun onCleared() {
        // Disposing pending requests keeps their callbacks from touching isLoading or infoLiveData
        // after clearing.
        compositeDisposable.clear()
        super.onCleared()
    }
}
