/*
 * Holds the injected ApiService for the profile screen and declares no other members.
 */
package kg.android.leilekmarket.ui.profile

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kg.android.leilekmarket.api.ApiService

class ProfileViewModel @Inject constructor(private val api: ApiService) : ViewModel() {

}
