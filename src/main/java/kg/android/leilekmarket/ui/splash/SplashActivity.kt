/*
 * Decides at launch whether the saved session can be kept, and each session path ends by opening
 * MainActivity and finishing itself. With a stored access token it asks SplashViewModel to verify
 * the refresh token, and the observers chain the replies: a verify reply leads to a refresh, a new
 * token pair is saved and used to fetch the user, and the user's id is saved before moving on. A
 * failed verify, refresh or user fetch clears preferences and continues as a guest. Alongside this
 * it asks for storage read permission and registers the device's Firebase messaging token with the
 * server.
 */
package kg.android.leilekmarket.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import javax.inject.Inject
import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.FCMCreate
import kg.android.leilekmarket.data.JWT
import kg.android.leilekmarket.ui.BaseActivity
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

class SplashActivity : BaseActivity() {

    @Inject lateinit var preferences: PreferencesHelper
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only on first use, which has to come after the injection in
     * onCreate.
     */
    private val viewModel: SplashViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as App).component.inject(this)
        // Observers are attached before any request starts, so the replies to verifyToken below
        // reach them.
        observeViewModel()
        // An empty access token means there is no saved session, so the user goes straight to
        // MainActivity as a guest; otherwise the refresh token is checked with the server.
        if (preferences.getAccessToken() != "") {
            viewModel.verifyToken(preferences.getRefreshToken()!!)
        }else {
            startMainActivity()
        }
        checkPermissions()
        getDeviceToken()
    }

    //при обновлении токена или получения ошибки (токен устарел, не получен)
    private fun observeViewModel() {

        viewModel.expired.observe(this, Observer {
            //Если устарел создаем актывити как гость, иначе обновляем токен
                if (it && preferences.getAccessToken() != "") {
                    preferences.clearPreferences()
                    startMainActivity()
                }else{
                    // Verification succeeded, so the stored pair is sent to be refreshed; the !!
                    // needs both tokens to still be stored.
                    val jwt = JWT(preferences.getAccessToken()!!, preferences.getRefreshToken()!!)
                    viewModel.refreshToken(jwt)
                }
        })

        viewModel.userLiveData.observe(this, Observer {
            // Reached only after a new token pair is saved and the user is fetched; the id is
            // stored before App.setup runs.
            preferences.setUserId(it.id)
            (applicationContext as App).setup()
            startMainActivity()
        })

        // Fed by refreshToken, authFacebook and authGoogle alike; both tokens are saved before
        // getUserByToken, which takes no token and so depends on the one just saved.
        viewModel.jwt.observe(this, Observer {
            preferences.setAccessToken(it.access)
            preferences.setRefreshToken(it.refresh)
            viewModel.getUserByToken()
        })

        // Only true is ever posted, so a failed refresh or user fetch always lands in the branch
        // below.
        viewModel.unauthorized.observe(this, Observer {
            if(it){
                preferences.clearPreferences()
                (applicationContext as App).setup()
                startMainActivity()
            }
        })
    }

    private fun startMainActivity(){
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP together with finish() leaves the splash screen off the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun checkFacebook(){

        // A non-null, unexpired Facebook token is exchanged through authFacebook, and its reply
        // arrives in the jwt observer just like a refresh.
        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken.isExpired

        if (isLoggedIn){
            viewModel.authFacebook(accessToken?.token)
        }
    }

    private fun silentSignIn(){
        // Asks for an ID token for the web client id; the completion listener is bound to this
        // activity.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val task = mGoogleSignInClient.silentSignIn()
        task.addOnCompleteListener(this) {
            handleSignInResult(it)
        }

    }

    private fun checkPermissions(){
        Dexter.withActivity(this)
            .withPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                }
                // Denying storage access closes the activity, while granting it or needing a
                // rationale changes nothing.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    finish()
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                }
            }).check()
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which is caught and ignored, so
            // no Google auth request is sent.
            val account = completedTask.getResult(ApiException::class.java)
            viewModel.authGoogle(account?.idToken)
        } catch (e: ApiException) {
        }
    }

    private fun getDeviceToken(){
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            // Get new Instance ID token
            val deviceToken = task.result
            val notifType = "user"
            val devType = "android"
            var userId = 1
            // A stored id of 0 is replaced by 1, for example a stored 0 gives 1 and a stored 57
            // gives 57.
            if(preferences.getUserId() != 0) userId = preferences.getUserId()

            // The token goes through a string template, and the notification setting comes from
            // preferences.
            val fcmCreate = FCMCreate(notifType, 0, preferences.getNotif(), "$deviceToken", devType, userId)
            viewModel.createFCM(fcmCreate)
        })
    }




}
