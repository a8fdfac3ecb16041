/*
 * Settings screen that opens a WhatsApp contact, the about and instruction pages, a share chooser
 * and a language picker, and toggles push notifications. Dependencies are injected in onAttach,
 * before the lazy viewModel first reads its factory in onCreateView. The WhatsApp number is
 * fetched through SettingsViewModel and cached in PreferencesHelper, and the contact action reads
 * it from there. Changing the language restarts MainActivity in a fresh task, and toggling
 * notifications registers the Firebase token through the ViewModel.
 */
package kg.android.leilekmarket.ui.profile.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject

import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.FCMCreate
import kg.android.leilekmarket.databinding.FragmentSettingsBinding
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.ui.profile.settings.about.AboutFragment
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.addFragment
import kg.android.leilekmarket.utils.helpers.LocaleManager
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

class SettingsFragment : Fragment() {
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Kept from onAttach so later code can cast it to FragmentActivity for navigation or to
     * Activity for finish.
     */
    private lateinit var mContext: Context
    @Inject
    lateinit var preferences: PreferencesHelper
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(SettingsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

        (context.applicationContext as App).component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.preferences = preferences

        viewModel.getWhatsAppNumber()
        // Only a non-null phone is stored, so a response without one keeps the number cached
        // earlier.
        viewModel.phoneLiveData.observe(viewLifecycleOwner, Observer {
            it.phone?.let { phone ->
                preferences.setWhatsApp(phone)
            }
        })

        binding.contactSettings.setOnClickListener {
            // A tap does nothing while the stored number equals the empty string.
            if(preferences.getWhatsApp() != ""){
                openWhatsApp()
            }
        }

        binding.aboutSettings.setOnClickListener {
            openAboutFragment(Constant.ABOUT_INFO)
        }

        binding.instructionSettings.setOnClickListener {
            openAboutFragment(Constant.INSTRUCT_INFO)
        }

        binding.shareSettings.setOnClickListener {
            initShareLink()
        }

        binding.languageSettings.setOnClickListener {
            initLanguageSheet()
        }

        binding.notificationSettings.setOnClickListener {
            // The checked state is saved first because getDeviceToken reads it back through
            // getNotif when it builds the registration.
            preferences.setNotif(binding.notificationSettings.isChecked)
            getDeviceToken()
        }

        return binding.root
    }

    private fun openAboutFragment(type: String) {
        val args = Bundle()
        // The same AboutFragment serves both the about and the instruction entry and receives the
        // chosen constant under the "type" key.
        args.putString("type", type)
        val fragment = AboutFragment()
        fragment.arguments = args
        (mContext as FragmentActivity).addFragment(fragment)
    }

    private fun openWhatsApp() {
        // The stored number is appended to Constant.WHATS_APP_API as it is, with no encoding or
        // formatting.
        val url = Constant.WHATS_APP_API + preferences.getWhatsApp()
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private fun initShareLink() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        val link = "Рекомендую: " + "\n" + Constant.PLAY_LINK
        intent.putExtra(
            Intent.EXTRA_TEXT,
            link
        )
        startActivity(Intent.createChooser(intent, getString(R.string.choose_share_type_text)))
    }

    private fun initLanguageSheet() {
        val view = layoutInflater.inflate(R.layout.language_sheet, null)
        val bottomDialog = BottomSheetDialog(mContext)

        // Any language other than Kyrgyz selects Russian in the sheet.
        if(preferences.getLang() == Constant.LANG_KY){
            view.findViewById<RadioGroup>(R.id.lang_radiogroup)
                .check(R.id.language_sheet_kyrgyz)
        } else {
            view.findViewById<RadioGroup>(R.id.lang_radiogroup)
                .check(R.id.language_sheet_russian)
        }

        // The listener is attached after the preselection above, so checking the current language
        // does not itself trigger a restart.
        view.findViewById<RadioGroup>(R.id.lang_radiogroup).setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.language_sheet_kyrgyz -> {
                    LocaleManager.updateLocale(mContext, Constant.LANG_KY)
                    preferences.setLang(Constant.LANG_KY)
                }
                R.id.language_sheet_russian -> {
                    LocaleManager.updateLocale(mContext, Constant.LANG_RU)
                    preferences.setLang(Constant.LANG_RU)
                }
            }

            // For either choice, the sheet closes and MainActivity starts with NEW_TASK and
            // CLEAR_TASK, which drops the existing back stack so screens are recreated under the
            // new locale; finishing the host activity ends the current one too.
            bottomDialog.dismiss()
            val intent = Intent(mContext, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            (mContext as Activity).finish()
        }

        bottomDialog.setContentView(view)
        bottomDialog.show()
    }

    private fun getDeviceToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener {
            // On a failed token fetch nothing is sent, and the saved preference stays as toggled.
            if (!it.isSuccessful) {
                return@OnCompleteListener
            }
            val token = it.result
            // A stored user id of 0 is sent as 1; any other id is sent unchanged.
            val userId = if(preferences.getUserId() == 0) 1 else preferences.getUserId()
            // Besides the token, the registration carries the notification flag read back from
            // preferences and the platform name "android".
            val fcmCreate = FCMCreate(
                "user",
                0,
                preferences.getNotif(),
                token.toString(), "android", userId
            )

            viewModel.createFCM(fcmCreate)
        })
    }
}
