/*
 * Builds a new FavoritesDataSource each time the paging library asks for one, all sharing the same
 * ApiService and CompositeDisposable. Each new source is posted to favoritesDataSourceLiveData, so
 * observers can reach the current source's state and retry.
 */
package kg.android.leilekmarket.data.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad

class FavoritesDataSourceFactory(
    private val compositeDisposable: CompositeDisposable,
    private val networkService: ApiService
) : DataSource.Factory<Int, Ad>() {

    val favoritesDataSourceLiveData = MutableLiveData<FavoritesDataSource>()

    override fun create(): DataSource<Int, Ad> {
        val favoritesDataSource = FavoritesDataSource(networkService, compositeDisposable)
        favoritesDataSourceLiveData.postValue(favoritesDataSource)
        return favoritesDataSource
    }
}
