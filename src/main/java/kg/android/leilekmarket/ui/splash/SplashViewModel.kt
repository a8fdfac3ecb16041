/*
 * Runs each ApiService request on the io scheduler and delivers the reply on the main thread into
 * a LiveData field that SplashActivity observes. verifyToken answers through expired; refreshToken
 * and the Facebook and Google logins answer through jwt; getUserByToken answers through
 * userLiveData; and a failed refresh or user fetch answers through unauthorized. All subscriptions
 * share one CompositeDisposable, which is cleared together with the ViewModel.
 */
package kg.android.leilekmarket.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.AdOwner
import kg.android.leilekmarket.data.FCMCreate
import kg.android.leilekmarket.data.JWT

class SplashViewModel @Inject constructor(private val api: ApiService) : ViewModel() {

    /**
     * Public and writable; each login or refresh that succeeds posts its token pair here.
     */
    var jwt = MutableLiveData<JWT>()
    var expired = MutableLiveData<Boolean>()
    var userLiveData = MutableLiveData<AdOwner>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Private, so only this class can post to it; callers get the read-only view below.
     */
    private val _unauthorized = MutableLiveData<Boolean>()
    val unauthorized: LiveData<Boolean> = _unauthorized

    fun refreshToken(jwt: JWT){
        compositeDisposable.add(
            api.refreshToken(jwt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        this.jwt.value = it
                    },
                    {
                        // Any error, network failures included, is reported as unauthorized, so
                        // the activity drops the session.
                        _unauthorized.value = true
                    })
        )
    }

    fun authFacebook(auth_token: String?){
        // A null token skips the request, and errors are ignored, so a failed Facebook login posts
        // nothing.
        if(auth_token == null){
            return
        }
        compositeDisposable.add(
            api.authFacebook(auth_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        this.jwt.value = it.tokens
                    },
                    {

                    })
        )
    }

    /**
     * Success posts false and any error posts true, so the activity treats every failed call as an
     * expired session.
     */
    fun verifyToken(refresh: String){
        compositeDisposable.add(
            api.verifyJWT(refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        expired.value = false
                    },
                    {
                        expired.value = true
                    })
        )
    }

    fun authGoogle(auth_token: String?){
        // Same rule as authFacebook: a null token sends nothing, and a failure posts nothing.
        if(auth_token == null){
            return
        }
        compositeDisposable.add(
            api.authGoogle(auth_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        this.jwt.value = it.tokens
                    },
                    {

                    })
        )
    }

    fun createFCM(fcmCreate: FCMCreate){
        // Both the reply and any error are dropped, so nothing is posted and nothing is retried.
        compositeDisposable.add(
            api.createFCM(fcmCreate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    {})
        )
    }

    /**
     * Takes no token, so it relies on the access token just saved in preferences; on failure
     * unauthorized is set, as for a failed refresh.
     */
    fun getUserByToken(){
        compositeDisposable.add(
            api.getUserByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        userLiveData.value = it
                    },
                    {
                        _unauthorized.value = true
                    })
        )
    }

    override fun onCleared(){
        // clear() disposes the pending requests so their callbacks cannot set values after the
        // ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
