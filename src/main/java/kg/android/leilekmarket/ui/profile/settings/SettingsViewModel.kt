/*
 * Fetches a WhatsApp number and sends an FCM registration through ApiService, each as an Rx
 * request run on the io scheduler and delivered on the main thread. Both subscriptions go into one
 * CompositeDisposable, which onCleared empties when the ViewModel is discarded. Only the fetched
 * number is exposed, through phoneLiveData.
 */
package kg.android.leilekmarket.ui.profile.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.FCMCreate
import kg.android.leilekmarket.data.WhatsAppNumber

class SettingsViewModel @Inject constructor(
        private val api: ApiService
) : ViewModel() {

    /**
     * Holds no value until getWhatsAppNumber has succeeded at least once; after that it keeps the
     * latest number.
     */
    val phoneLiveData = MutableLiveData<WhatsAppNumber>()

    val compositeDisposable = CompositeDisposable()

    fun getWhatsAppNumber() {
        compositeDisposable.add(
                api.getWhatsApp()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Setting value directly rather than posting is fine here
                                    // because observeOn delivers this callback on the main thread.
                                    phoneLiveData.value = it
                                },
                                {

                                }
                        )
        )
    }

    fun createFCM(fcmCreate: FCMCreate) {
        compositeDisposable.add(
                api.createFCM(fcmCreate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {

                                },
                                {

                                }
                        )
        )
    }

    override fun onCleared() {
        // Clearing disposes every tracked request, so no callback can write to LiveData after the
        // ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
