/*
 * Runs the sign-in screen, where a Google or Facebook login gives a provider token that
 * AuthViewModel exchanges for JWT tokens. Provider results come back through onActivityResult for
 * Google or through the Facebook callback, and both call into the view model, whose isLoaded flag
 * shows or hides a progress dialog. When jwt arrives, the access and refresh tokens are saved to
 * PreferencesHelper and the user is fetched. When userLiveData arrives, the user id is saved and
 * the host activity is replaced by a fresh MainActivity.
 */
package kg.android.leilekmarket.ui.auth

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.databinding.FragmentAuthBinding
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.helpers.PreferencesHelper
import kg.android.leilekmarket.utils.toast
import timber.log.Timber

class AuthFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: PreferencesHelper

    private lateinit var binding: FragmentAuthBinding
    private lateinit var dialog: Dialog
    /**
     * Host context captured in onAttach; reopenActivity casts it to Activity, so this fragment
     * must be hosted directly by an activity.
     */
    private lateinit var mContext: Context

    private lateinit var mGoogleSignInClient : GoogleSignInClient

    private lateinit var callbackManager: CallbackManager

    /**
     * First accessed in onCreateView, after onAttach has injected viewModelFactory; touching it
     * before injection would hit an uninitialized lateinit.
     */
    private val viewModel: AuthViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(AuthViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        (context.applicationContext as App).component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth, container, false)
        binding.authViewModel = viewModel

        // LiveData delivers only once the view lifecycle is started, after onCreateView returns,
        // so dialog, built later by initProgressDialog, is set by the first call. Because isLoaded
        // starts as true, that first delivery just dismisses the dialog.
        viewModel.isLoaded.observe(viewLifecycleOwner, Observer {
            if (it) dialog.dismiss() else dialog.show()
        })

        viewModel.jwt.observe(viewLifecycleOwner, Observer {
            preferences.setAccessToken(it.access)
            preferences.setRefreshToken(it.refresh)
            // The main screen is reopened once the user has arrived, so the id is stored first.
            viewModel.getUserByToken()
        })

        // Last step of sign-in: the id is stored, then MainActivity starts and this activity
        // finishes, so back navigation does not return to the auth screen.
        viewModel.userLiveData.observe(viewLifecycleOwner, Observer {
            preferences.setUserId(it.id)
            mContext.toast("Вы успешно зарегистрировались!")
            reopenActivity()
        })

        initGoogleSignIn()
        initFacebookSignIn()
        initProgressDialog()
        return binding.root
    }

    override fun onDestroyView() {
        // The dialog belongs to this view; a new view shows its own.
        dialog.dismiss()
        super.onDestroyView()
    }

    private fun reopenActivity() {
        startActivity(Intent(mContext, MainActivity::class.java))
        (mContext as Activity).finish()
    }

    /**
     * The visible fbBtn only forwards clicks to the SDK login button fbSignInBtn, which asks for
     * the public_profile and email permissions. setFragment(this) sends the login result to this
     * fragment's onActivityResult, where callbackManager passes it to the callback registered
     * below.
     */
    private fun initFacebookSignIn() {
        binding.fbBtn.setOnClickListener {
            binding.fbSignInBtn.performClick()
        }
        binding.fbSignInBtn.setReadPermissions(listOf("public_profile", "email"))
        binding.fbSignInBtn.setFragment(this)

        callbackManager = CallbackManager.Factory.create()

        binding.fbSignInBtn.registerCallback(callbackManager, object : FacebookCallback<LoginResult?>{
            override fun onSuccess(result: LoginResult?) {
                // A null result or token is ignored, so no request is sent and the dialog stays
                // hidden.
                result?.accessToken?.token?.let { viewModel.authFacebook(it) }
            }

            override fun onCancel() {

            }

            override fun onError(error: FacebookException) {
                println(error)
            }
        })
    }

    /**
     * Asks Google for an ID token issued for the web client id, plus the email. The button opens
     * Google's sign-in activity, whose result comes back to onActivityResult under
     * GOOGLE_REQUEST_CODE.
     */
    private fun initGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso)

        binding.googleSignInBtn.setOnClickListener {
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, Constant.GOOGLE_REQUEST_CODE)
        }
    }

    /**
     * The dialog has no title and a transparent window and cannot be cancelled by the user, so
     * only isLoaded turning true or onDestroyView closes it.
     */
    private fun initProgressDialog() {
        dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_dialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("Auth")
        // Every result goes to the Facebook callback manager first; it acts only on its own
        // request codes, so the Google branch below still runs for GOOGLE_REQUEST_CODE.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constant.GOOGLE_REQUEST_CODE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; that case is only
     * logged. A successful account with a null idToken is dropped inside authGoogle.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            viewModel.authGoogle(account?.idToken)
        } catch (e: ApiException) {
            Timber.d("signInResult:failed code= " + e.statusCode)
        }
    }

}
