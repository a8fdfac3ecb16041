package kg.android.leilekmarket.data.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad

/**
 * Every data source it creates shares the same disposable container and gets its own copy of the
 * query map as it stands.
 */
class AdsDataSourceFactory(
    private val compositeDisposable: CompositeDisposable,
    private val networkService: ApiService,
    private val queryMap: MutableMap<String, String>
) : DataSource.Factory<Int, Ad>() {

    val adsDataSourceLiveData = MutableLiveData<AdDataSource>()

    override fun create(): DataSource<Int, Ad> {
        val adDataSource = AdDataSource(networkService, compositeDisposable, queryMap.toMutableMap())
        // Published so observers can reach the current source for its state and retry().
        adsDataSourceLiveData.postValue(adDataSource)
        return adDataSource
    }
}
