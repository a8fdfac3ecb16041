/*
 * A view model for the main screen that receives the API service by constructor injection.
 */
package kg.android.leilekmarket.ui.main

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kg.android.leilekmarket.api.ApiService

class MainViewModel @Inject constructor(
    private val api: ApiService
) : ViewModel() {

}
