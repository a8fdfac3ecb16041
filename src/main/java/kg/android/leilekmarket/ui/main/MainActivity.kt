/*
 * Hosts the app's main screen, where four tab fragments share one container and the bottom bar
 * switches between them by hiding the active tab and showing the chosen one, without using the
 * back stack. onCreate sets the layout and injects dependencies first, then starts the update
 * check, asks for storage read access, adds or recovers the tabs and wires the bar. The
 * preferences helper must be injected before any click handler runs, because profile, favorites
 * and new-ad actions read it. An empty access token counts as signed out, and those actions open
 * the auth fragment instead. Back presses pop anything stacked, then ask before finishing.
 */
package kg.android.leilekmarket.ui.main

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.databinding.ActivityMainBinding
import kg.android.leilekmarket.ui.BaseActivity
import kg.android.leilekmarket.ui.ads.AdsFragment
import kg.android.leilekmarket.ui.ads.favorites.FavoritesFragment
import kg.android.leilekmarket.ui.ads.newad.NewAdFragment
import kg.android.leilekmarket.ui.auth.AuthFragment
import kg.android.leilekmarket.ui.profile.ProfileFragment
import kg.android.leilekmarket.ui.profile.settings.SettingsFragment
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.addFragment
import kg.android.leilekmarket.utils.helpers.PreferencesHelper
import javax.inject.Inject

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    @Inject
    lateinit var preferences: PreferencesHelper
    /**
     * Created on first use, this one instance registers and unregisters installListener and is
     * queried again in onResume.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }
    private lateinit var installListener: InstallStateUpdatedListener

    /**
     * Starts as a placeholder that is never added to the manager, and addFragments always replaces
     * it with a real tab before the bar can use it in hide().
     */
    private var activeFragment: Fragment = Fragment()
    /**
     * These fresh instances are kept only when the manager has no fragment under the tab's tag,
     * and otherwise addFragments swaps in the restored ones.
     */
    private var mainFragment = AdsFragment()
    private var favoritesFragment = FavoritesFragment()
    private var profileFragment = ProfileFragment()
    private var authFragment = AuthFragment()
    private var settingsFragment = SettingsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        (applicationContext as App).component.inject(this)

        // Registering the listener before asking for update info means a download that finishes in
        // this session is caught.
        checkForUpdates()
        // Both branches ask for read access to external storage under request code 101, the first
        // through the compat helper and the second through the framework call.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(this, permissions, 101)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            requestPermissions(permissions, 101)
        }

        // Must run before initBottomAppBar, because the bar's handlers hide and show the fields
        // that addFragments rebinds.
        addFragments()
        initBottomAppBar()

        // The screen for a new ad is built fresh on each tap, while the signed-out case reuses the
        // single auth fragment.
        binding.newAdFab.setOnClickListener {
            if (preferences.getAccessToken() != "") {
                addFragment(NewAdFragment())
            } else {
                addFragment(authFragment)
            }
        }
    }

    private fun checkForUpdates() {
        // When a flexible update finishes downloading while the activity runs, it is installed
        // straight away. The listener is unregistered when the activity is destroyed.
        installListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }
        appUpdateManager.registerListener(installListener)
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->

            appUpdateInfo.availableVersionCode()

            // Only a flexible update is offered, with UPDATE_REQUEST_CODE as the request code.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // The user's answer comes back through onActivityResult under that request code,
                // and a finished download is handled by installListener or onResume.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    Constant.UPDATE_REQUEST_CODE
                )
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so an update left downloaded but not installed, for example from
        // an earlier launch, is completed now.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }
        super.onResume()
    }

    override fun onDestroy() {
        // installListener is always initialized here, because onCreate always calls
        // checkForUpdates.
        appUpdateManager.unregisterListener(installListener)
        super.onDestroy()
    }

    /**
     * Paints every bar icon dark, then highlights the first menu item.
     */
    private fun initBottomAppBar() {
        val bottomnav = findViewById<BottomAppBar>(R.id.bottomnav)

        val menu = bottomnav.menu

        for (i in menu) {
            i.icon.setTint(ContextCompat.getColor(this, R.color.black_23))
        }
        bottomnav.menu.getItem(0).icon
            .setTint(ContextCompat.getColor(this, R.color.light_blue))

        // Each tab branch hides whatever activeFragment holds, shows the chosen tab and records
        // it, so a single tab stays visible. A signed-out tap on profile or favorites leaves the
        // tabs and highlight unchanged.
        bottomnav.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.nav_profile -> {
                    if (preferences.getAccessToken() != "") {
                        changeNavIcons(item.icon)
                        supportFragmentManager.beginTransaction().hide(activeFragment)
                            .show(profileFragment)
                            .commit()
                        activeFragment = profileFragment
                    } else {
                        addFragment(authFragment)
                    }
                }
                R.id.nav_main -> {
                    changeNavIcons(item.icon)
                    supportFragmentManager.beginTransaction().hide(activeFragment).show(
                        mainFragment
                    ).commit()
                    activeFragment = mainFragment
                }
                R.id.nav_settings -> {
                    changeNavIcons(item.icon)
                    supportFragmentManager.beginTransaction().hide(activeFragment).show(
                        settingsFragment
                    ).commit()
                    activeFragment = settingsFragment
                }
                R.id.nav_favorite -> {
                    if (preferences.getAccessToken() != "") {
                        changeNavIcons(item.icon)
                        supportFragmentManager.beginTransaction().hide(activeFragment).show(
                            favoritesFragment
                        ).commit()
                        activeFragment = favoritesFragment
                    } else {
                        addFragment(authFragment)
                    }
                }
            }
            // Every click is reported as not handled, and the highlight is drawn by hand through
            // changeNavIcons.
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * The drawable passed in is the clicked item's own icon, so tinting it after the reset changes
     * what the bar shows.
     */
    private fun changeNavIcons(item: Drawable) {
        val bottomnav = findViewById<BottomAppBar>(R.id.bottomnav)
        val menu = bottomnav.menu
        for (i in menu) {
            i.icon.setTint(ContextCompat.getColor(this, R.color.black_33))
        }
        item.setTint(ContextCompat.getColor(this, R.color.light_blue))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Null when the main tab was never added; the cast assumes the MAIN tag always holds an
        // AdsFragment.
        val main = supportFragmentManager.findFragmentByTag(Constant.MAIN) as AdsFragment?

        if (main != null && supportFragmentManager.backStackEntryCount == 0 && !main.isHidden) {
            // While the filter sheet or subcategory view of the showing feed is open, back is
            // swallowed here and the fragment is left to handle it.
            if (main.isFilterSheetVisible() || main.isSubCategoryVisible()) {
                return
            }
        }
        // Anything on the back stack is popped first, and the exit dialog appears only once the
        // stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            showAlertDialog()
        }
    }

    /**
     * Confirming finishes the activity, while cancel, back or a tap outside only dismisses the
     * dialog.
     */
    private fun showAlertDialog() {
        val buttonSignOut = getString(R.string.signout_text)
        val buttonCancel = getString(R.string.cancel_text)

        val confirmExitDialog = MaterialAlertDialogBuilder(this).apply {
            setTitle(getString(R.string.attention_text))
            setMessage(getString(R.string.signout_from_app_text))
            setPositiveButton(buttonSignOut) { _, _ ->
                finish()
            }
            setNegativeButton(buttonCancel) { dialog, _ ->
                dialog.dismiss()
            }
            setCancelable(true)
        }
        confirmExitDialog.show()
    }

    /**
     * Adds each tab only when its tag is missing, so a recreated activity reuses the fragments the
     * manager restored instead of stacking duplicates. Settings, profile and favorites are added
     * hidden and the main feed is added visible, which makes it the starting tab.
     */
    private fun addFragments() {
        if (supportFragmentManager.findFragmentByTag(Constant.SETTINGS) == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.main_frame, settingsFragment, Constant.SETTINGS
            ).hide(settingsFragment).commit()
        }
        if (supportFragmentManager.findFragmentByTag(Constant.PROFILE) == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.main_frame, profileFragment, Constant.PROFILE
            ).hide(profileFragment).commit()
        }
        if (supportFragmentManager.findFragmentByTag(Constant.FAVORITE) == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.main_frame, favoritesFragment, Constant.FAVORITE
            ).hide(favoritesFragment).commit()
        }
        if (supportFragmentManager.findFragmentByTag(Constant.MAIN) == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.main_frame, mainFragment, Constant.MAIN
            ).commit()
        }

        // After a recreation the manager holds the tabs under their tags, and the one not hidden
        // is showing.
        with(supportFragmentManager) {
            // Rebinding matters because show and hide must target the instances the manager
            // actually holds, not the fresh ones made with the activity.
            mainFragment = findFragmentByTag(Constant.MAIN) as AdsFragment? ?: mainFragment
            favoritesFragment = findFragmentByTag(Constant.FAVORITE) as FavoritesFragment? ?: favoritesFragment
            profileFragment = findFragmentByTag(Constant.PROFILE) as ProfileFragment? ?: profileFragment
            settingsFragment = findFragmentByTag(Constant.SETTINGS) as SettingsFragment? ?: settingsFragment
            // On a first launch the commits above have not executed yet, so no fragment is found
            // and the main feed becomes active.
            activeFragment = fragments.firstOrNull { it.id == R.id.main_frame && !it.isHidden } ?: mainFragment
        }
    }
}
