/*
 * Feeds the favorites list to the paging library and reports progress through a shared state
 * LiveData. Each request is added to the injected CompositeDisposable, so disposing it cancels
 * loads still in flight. A failed load stores a Completable that repeats the same call with the
 * same params and callback, and retry() runs it on the io scheduler.
 */
package kg.android.leilekmarket.data.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.data.State

/**
 * Loads the user's favorite ads page by page, starting at page 1.
 */
class FavoritesDataSource(
    private val networkService: ApiService,
    private val compositeDisposable: CompositeDisposable
) : PageKeyedDataSource<Int, Ad>() {

    var state = MutableLiveData<State>()
    /**
     * Holds the load to repeat, recorded on the most recent error; null until a load fails.
     */
    private var retryCompletable: Completable? = null

    /**
     * loadInitial passes null as the previous key, so no earlier page is requested and this stays
     * empty.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Ad>
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Ad>
    ) {
        updateState(State.LOADING)
        compositeDisposable.add(
            networkService.getFavorites(1)
                .subscribe(
                    { response ->
                        updateState(State.DONE)
                        // No previous key and a next key of 2, so the next page fetched is page 2.
                        callback.onResult(response.results, null, 2)
                    },
                    {
                        // The callback is not called on error, so paging waits until retry()
                        // reruns this load.
                        updateState(State.ERROR)
                        setRetry { loadInitial(params, callback) }
                    }
                )
        )
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Ad>
    ) {
        updateState(State.LOADING)
        compositeDisposable.add(
            networkService.getFavorites(params.key)
                .subscribe(
                    { response ->
                        updateState(State.DONE)
                        // Advances the key by one: a load with key 3 fetches page 3 and hands on
                        // 4.
                        callback.onResult(response.results, params.key + 1)
                    },
                    {
                        updateState(State.ERROR)
                        setRetry { loadAfter(params, callback) }
                    }
                )
        )
    }

    fun updateState(state: State) {
        // postValue lets any thread report state; values posted before the main thread handles
        // them collapse to the latest one.
        this.state.postValue(state)
    }

    fun retry() {
        if (retryCompletable != null) {
            compositeDisposable.add(
                retryCompletable!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

    private fun setRetry(action: Action?) {
        // A null action clears the stored retry, and retry() then does nothing.
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }
}
