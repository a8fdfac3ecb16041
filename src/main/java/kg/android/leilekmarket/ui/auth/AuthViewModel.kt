/*
 * Runs the auth requests on the io scheduler and publishes their results on the main thread
 * through LiveData. authGoogle and authFacebook send a provider token and put the returned tokens
 * on jwt; getUserByToken fills userLiveData and getWhatsAppNumber fills phoneLiveData. isLoaded is
 * false only while a login request is pending. Every subscription joins one CompositeDisposable
 * that is cleared in onCleared.
 */
package kg.android.leilekmarket.ui.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.AdOwner
import kg.android.leilekmarket.data.JWT
import kg.android.leilekmarket.data.WhatsAppNumber

class AuthViewModel @Inject constructor(private val api: ApiService) : ViewModel() {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val userLiveData = MutableLiveData<AdOwner>()
    val phoneLiveData = MutableLiveData<WhatsAppNumber>()
    val isLoaded = MutableLiveData<Boolean>()
    val jwt = MutableLiveData<JWT>()

    /**
     * Starts true so a screen that begins observing hides its dialog rather than showing it.
     */
    init {
        isLoaded.value = true
    }

    fun authGoogle(auth_token: String?) {
        // A null token returns before isLoaded changes, so no dialog appears and nothing is sent.
        if (auth_token == null) return
        isLoaded.value = false
        compositeDisposable.add(api.authGoogle(auth_token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoaded.value = true
                // isLoaded is set before jwt so the dialog is dismissed before the observer
                // starts the user lookup.
                jwt.value = it.tokens
            }, {
                // On failure only the loading flag is reset; jwt keeps its previous value and the
                // error is not passed on.
                isLoaded.value = true
            }))
    }

    fun authFacebook(auth_token: String?) {
        if (auth_token == null) return
        isLoaded.value = false
        compositeDisposable.add(api.authFacebook(auth_token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoaded.value = true
                jwt.value = it.tokens
            }, {
                isLoaded.value = true
            }))
    }

    /**
     * Errors are swallowed, so on failure userLiveData simply never updates.
     */
    fun getUserByToken() {
        compositeDisposable.add(api.getUserByToken()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            userLiveData.value = it
        }, {

        }))
    }

    fun getWhatsAppNumber() {
        compositeDisposable.add(api.getWhatsApp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                phoneLiveData.value = it
            }, {

            }))
    }

    /**
     * Clearing disposes pending requests, so no callback writes to the LiveData after the view
     * model is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
