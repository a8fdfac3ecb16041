package kg.android.leilekmarket.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Looks the requested class up in the map the component builds; each create makes a new
 * ViewModel, and a class missing from the map throws.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getValue throws NoSuchElementException for an unmapped class; the cast is unchecked
        // because the map does not tie a key to its provider's type.
        return viewModels.getValue(modelClass).get() as T
    }
}
