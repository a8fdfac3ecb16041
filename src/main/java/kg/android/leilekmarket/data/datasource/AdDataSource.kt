/*
 * Feeds a paged list with ads fetched through ApiService.getAds, sending the given query map as
 * the request parameters. The first load sends the map without setting a page, and each later load
 * first writes its key into the map as the page. Every request is added to the shared
 * CompositeDisposable. Its progress is posted to state as LOADING and then DONE or ERROR, and any
 * throwable is also posted to error. On failure the same load call is stored so that retry() can
 * run it again.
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
 * Loads ads page by page from the API, using the query map it is given.
 */
class AdDataSource(
    private val networkService: ApiService,
    private val compositeDisposable: CompositeDisposable,
    private val queryMap: MutableMap<String, String>
) : PageKeyedDataSource<Int, Ad>() {

    var state = MutableLiveData<State>()
    private var retryCompletable: Completable? = null

    var error = MutableLiveData<Throwable>()

    /**
     * Left empty because loadInitial passes null as the previous key, which tells paging there are
     * no earlier pages.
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
            networkService.getAds(queryMap)
                .subscribe(
                    { response ->
                        updateState(State.DONE)
                        // A null previous key stops loadBefore, and the next key of 2 makes the
                        // first loadAfter request page 2.
                        callback.onResult(response.results, null, 2)
                    },
                    {
                        error.postValue(it)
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
        // This writes into this source's map, so the page stays set for every later request made
        // with it.
        queryMap["page"] = params.key.toString()
        compositeDisposable.add(
            networkService.getAds(queryMap)
                .subscribe(
                    { response ->
                        updateState(State.DONE)
                        // For example, a load with key 2 sends page=2 and passes on key 3.
                        callback.onResult(response.results, params.key + 1)
                    },
                    {
                        error.postValue(it)
                        updateState(State.ERROR)
                        setRetry { loadAfter(params, callback) }
                    }
                )
        )
    }

    /**
     * postValue lets the subscribe callbacks update state even when they run off the main thread.
     */
    fun updateState(state: State) {
        this.state.postValue(state)
    }

    /**
     * Does nothing until a load has failed; after that, it runs the stored load again on an IO
     * thread.
     */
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
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }
}
