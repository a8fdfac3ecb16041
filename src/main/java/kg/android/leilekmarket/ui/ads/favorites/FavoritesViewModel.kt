/*
 * Backs a paged favorites list: a LivePagedListBuilder over a data source factory produces the
 * PagedList, and refresh, retry and getState act on the factory's current data source. All Rx work
 * shares one CompositeDisposable with the factory, and onCleared disposes it.
 */
package kg.android.leilekmarket.ui.ads.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.data.State
import kg.android.leilekmarket.data.datasource.FavoritesDataSource
import kg.android.leilekmarket.data.datasource.FavoritesDataSourceFactory
import kg.android.leilekmarket.utils.Constant

class FavoritesViewModel @Inject constructor(private val api: ApiService) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * The factory gets the same disposable, so whatever it adds is disposed together with this
     * ViewModel's own subscriptions.
     */
    private val favoritesDataSourceFactory = FavoritesDataSourceFactory(compositeDisposable, api)
    var favoritesLiveData: LiveData<PagedList<Ad>>

    init {
        // With placeholders off, the list holds only loaded items, and the first load asks for
        // exactly one page.
        val config = PagedList.Config.Builder()
            .setPageSize(Constant.PAGE_SIZE)
            .setInitialLoadSizeHint(Constant.PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()

        favoritesLiveData = LivePagedListBuilder(favoritesDataSourceFactory, config).build()
    }


    fun addToFavorite(ad: Ad) {
        compositeDisposable.add(api.addToFavorite(ad.id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Success and failure both reload the list, so it shows the server's current
                // favorites either way.
                refresh()
            }, {
                refresh()
            })
        )
    }


    fun getState(): LiveData<State> {
        // Each call builds a new LiveData that follows the state of whichever data source is
        // current, so an observer should keep the one it gets.
        return Transformations.switchMap<FavoritesDataSource, State>(
            favoritesDataSourceFactory.favoritesDataSourceLiveData,
            FavoritesDataSource::state
        )
    }


    fun retry() {
        favoritesDataSourceFactory.favoritesDataSourceLiveData.value?.retry()
    }


    fun refresh() {
        // Invalidating the data source makes the LivePagedListBuilder ask the factory for a new
        // one and emit a fresh PagedList.
        favoritesDataSourceFactory.favoritesDataSourceLiveData.value?.invalidate()
    }


    fun listIsEmpty(): Boolean {
        // Also returns true while no PagedList has been emitted yet.
        return favoritesLiveData.value?.isEmpty() ?: true
    }


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
