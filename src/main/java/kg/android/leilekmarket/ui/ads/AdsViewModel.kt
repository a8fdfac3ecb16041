/*
 * Holds the data behind the ads screen: a paged ad list built from AdsDataSourceFactory, plus
 * categories, addresses, sliders and favorite results. Those extra results are fetched with RxJava
 * on the io scheduler and written to LiveData on the main thread. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes, so responses arriving later are dropped. The
 * paged list follows whichever AdDataSource the factory last made: getState and error switch to
 * that source's LiveData, retry asks it to retry, and refresh invalidates it so paging builds a
 * new one.
 */
package kg.android.leilekmarket.ui.ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.NoSuchElementException
import javax.inject.Inject
import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.data.Address
import kg.android.leilekmarket.data.Category
import kg.android.leilekmarket.data.Slider
import kg.android.leilekmarket.data.State
import kg.android.leilekmarket.data.datasource.AdDataSource
import kg.android.leilekmarket.data.datasource.AdsDataSourceFactory
import kg.android.leilekmarket.utils.Constant
import okhttp3.ResponseBody
import retrofit2.HttpException
import timber.log.Timber

class AdsViewModel @Inject constructor(
    private val api: ApiService
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    var adsLiveData: LiveData<PagedList<Ad>>
    val slidersLiveData = MutableLiveData<ArrayList<Slider>>()
    private val adsDataSourceFactory: AdsDataSourceFactory
    val categoriesLiveData = MutableLiveData<ArrayList<Category>>()
    val isUnauthorized  = MutableLiveData<Boolean>()
    val isFavorite = MutableLiveData<Boolean>()
    var error: LiveData<Throwable>?

    var queryMap: MutableMap<String, String> = mutableMapOf("page" to "1")
    val addressesLiveData = MutableLiveData<ArrayList<Address>>()


    /**
     * The factory copies queryMap into each data source it creates, so edits to queryMap take
     * effect on the next refresh.
     */
    init {
        adsDataSourceFactory = AdsDataSourceFactory(compositeDisposable, api, queryMap)

        // The page size and the first load both use Constant.PAGE_SIZE; with placeholders off, the
        // list holds only loaded ads, not null slots for unloaded ones.
        val config = PagedList.Config.Builder()
            .setPageSize(Constant.PAGE_SIZE)
            .setInitialLoadSizeHint(Constant.PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()

        adsLiveData = LivePagedListBuilder(adsDataSourceFactory, config).build()
        // Follows the current data source's error, as getState() follows its state.
        error = Transformations.switchMap<AdDataSource, Throwable>(
            adsDataSourceFactory.adsDataSourceLiveData, AdDataSource::error)
    }

    /**
     * Each call returns a new LiveData that follows the state of the current data source.
     */
    fun getState(): LiveData<State> = Transformations.switchMap<AdDataSource,
            State>(adsDataSourceFactory.adsDataSourceLiveData, AdDataSource::state)

    fun retry() {
        adsDataSourceFactory.adsDataSourceLiveData.value?.retry()
    }

    fun refresh() {
        Timber.d(queryMap.toString())
        // Invalidating makes LivePagedListBuilder ask the factory for a fresh data source and emit
        // a new PagedList into adsLiveData; before any source exists, the call does nothing.
        adsDataSourceFactory.adsDataSourceLiveData.value?.invalidate()

    }

    fun listIsEmpty(): Boolean {
        // True both before the first PagedList arrives and when it has no items.
        return adsLiveData.value?.isEmpty() ?: true
    }
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun addToFavorite(id: Int) {

        compositeDisposable.add(
            api.addToFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ResponseBody> { t: ResponseBody? ->
                    run {
                        // Success sets isFavorite to true without reading the response body.
                        isFavorite.value = true
                    }
                }, Consumer<Throwable> { t: Throwable? ->
                    run {
                        // A NoSuchElementException also sets isFavorite to true; any other error
                        // leaves it unchanged.
                        if (t is NoSuchElementException) {
                            isFavorite.value = true
                        }
                    }
                }))
    }

    fun loadCategories() {
        // Reset first, so observers see false unless this request fails with a 401.
        isUnauthorized.value = false
        compositeDisposable.add(
            api.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ArrayList<Category>> { t: ArrayList<Category>? ->
                    run {
                        categoriesLiveData.value = t
                    }
                }, Consumer<Throwable> { t: Throwable? ->
                    run {
                        // Only HTTP 401 is reported; any other failure leaves categoriesLiveData
                        // at its previous value.
                        if (t is HttpException && t.code() == 401){
                            isUnauthorized.value = true
                        }
                    }
                })
        )
    }

    fun loadAddresses(){
        // Failures are ignored, so addressesLiveData keeps its last value.
        compositeDisposable.add(
            api.getAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ArrayList<Address>> { t: ArrayList<Address>? ->
                    run {
                        addressesLiveData.value = t
                    }
                }, Consumer<Throwable> {  }
                ))
    }

    fun getSliders(){
        // Failures are ignored here too, leaving slidersLiveData at its last value.
        compositeDisposable.add(
            api.getSliders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ArrayList<Slider>> { t: ArrayList<Slider>? ->
                    run {
                        slidersLiveData.value = t
                    }
                }, Consumer<Throwable> {  }
                ))
    }

}
