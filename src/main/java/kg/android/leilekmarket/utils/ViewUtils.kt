/*
 * Extension helpers for user feedback and fragment handling: coloured snackbars and toasts,
 * pushing a fragment onto the back stack, and refreshing the favorites screen when it is present.
 */
package kg.android.leilekmarket.utils

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar

import kg.android.leilekmarket.R
import kg.android.leilekmarket.ui.ads.favorites.FavoritesFragment

fun View.errorSnackBar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
        .setBackgroundTint(ContextCompat.getColor(this.context, R.color.red))
        .show()
}

fun View.successSnackBar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
        .setBackgroundTint(ContextCompat.getColor(this.context, R.color.green))
        .show()
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun FragmentActivity.addFragment(fragment: Fragment) {
    // Adding to the back stack lets the back button remove the fragment again; no tag is given, so
    // it cannot be found by tag later.
    this.supportFragmentManager.beginTransaction().add(R.id.main_full_frame, fragment).addToBackStack(null).commit()
}

fun FragmentActivity.updateFragment() {
    // When no fragment has this tag the result is null, so nothing happens.
    val favFragment = this.supportFragmentManager.findFragmentByTag(Constant.FAVORITE) as FavoritesFragment?
    favFragment?.updateList()
}
