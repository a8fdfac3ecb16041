/*
 * Shows the signed-in user's profile screen: name, email and photo from the Google account and/or
 * Facebook profile, a sign-out button, and a two-page pager of the user's ads. onAttach injects
 * dependencies, then onCreateView inflates the binding, fills in user info, builds the Google
 * client that sign-out needs, wires the exit button and sets up the tabs. Sign-out logs out of
 * both providers and clears stored preferences before restarting MainActivity.
 */
package kg.android.leilekmarket.ui.profile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.databinding.FragmentProfileBinding
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

class ProfileFragment : Fragment() {

    /**
     * Host context saved in onAttach; sign-out later casts it to Activity so it can be finished.
     */
    private lateinit var mContext: Context
    private lateinit var googleSignInClient: GoogleSignInClient

    private lateinit var binding: FragmentProfileBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access, so it must not be read before onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
    }
    @Inject lateinit var preferences: PreferencesHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).component.inject(this)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        getInfo()
        // Runs before the click listener is set, so the lateinit googleSignInClient exists when
        // sign-out fires.
        getGoogleClient()
        binding.profileExitImg.setOnClickListener { showSignOutAlert() }
        initTabs()
        return binding.root
    }

    /**
     * Google data is applied first; if a Facebook profile also exists, its name replaces the
     * Google name at once, and its email and picture replace the Google ones when the Graph
     * response arrives.
     */
    private fun getInfo() {
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(mContext)
        val profile = Profile.getCurrentProfile()
        if (googleSignInAccount != null) {
            Picasso.get().load(googleSignInAccount.photoUrl).placeholder(R.drawable.placeholder).into(binding.profileImg)
            binding.profileName.text = googleSignInAccount.displayName
            binding.profileLogin.text = googleSignInAccount.email
        }
        if (profile != null) {
            val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                { obj, _ ->
                    try {
                        // Runs in the callback; if the response lacks the email or picture fields,
                        // the exception is swallowed and whatever was shown before stays.
                        binding.profileLogin.text = obj.getString("email")
                        // The picture URL sits at picture.data.url in the Graph response.
                        Picasso.get().load(obj.getJSONObject("picture").getJSONObject("data").getString("url"))
                            .placeholder(R.drawable.placeholder)
                            .into(binding.profileImg)
                    } catch (e: Exception){}
                })
            val parameters = Bundle()
            // Asks Graph for these fields, with picture.type(large) choosing the larger image
            // size.
            parameters.putString("fields", "id,name,email,picture.type(large)")
            request.parameters = parameters
            request.executeAsync()
            // Set synchronously from the cached profile, before the async request returns.
            binding.profileName.text = profile.name
        }
    }

    private fun getGoogleClient() {
        // Default sign-in options with email; in this class the resulting client is used only for
        // signOut.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(mContext, gso)
    }

    private fun showSignOutAlert() {
        val builder = MaterialAlertDialogBuilder(mContext)
        builder.setTitle("Внимание!")
        builder.setMessage("Выйти из аккаунта?")
        builder.setPositiveButton("Выйти") { _, _ ->
            LoginManager.getInstance().logOut()
            // The Facebook logout above is synchronous; the rest waits for Google's Task, and
            // addOnCompleteListener fires whether sign-out succeeded or failed.
            googleSignInClient.signOut().addOnCompleteListener {
                preferences.clearPreferences()
                val intent = Intent(mContext, MainActivity::class.java)
                // Starts MainActivity and finishes the host activity, removing this screen's
                // activity from the back stack.
                startActivity(intent)
                (mContext as Activity).finish()
            }
        }
        builder.setNegativeButton("Отмена") {
            dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Tabs are added before the adapter is built, so tabCount is 2 when it is passed in.
     */
    private fun initTabs() {
        binding.profileTabs.addTab(
            binding.profileTabs
                .newTab()
                .setText(getString(R.string.active_ads_text))
        )

        binding.profileTabs.addTab(
            binding.profileTabs
                .newTab()
                .setText(getString(R.string.inactive_ads_text))
        )

        val adapter =
            ProfileTabAdapter(
                childFragmentManager,
                binding.profileTabs.tabCount
            )
        binding.profileViewpager.adapter = adapter
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
        binding.profileViewpager.offscreenPageLimit = 2
        // Pager swipes update the selected tab; the listener below does the reverse, keeping the
        // two in sync.
        binding.profileViewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.profileTabs)
        )
        binding.profileTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.profileViewpager.currentItem = tab.position
            }
        })
    }
}
