/*
 * Unit tests of AdDataSource paging and retry, driven by an ApiService proxy that answers with
 * queued replies, plus AdOwner.maskedEmail and DateTimeUtils.getFormattedDate. Robolectric is used
 * for the main looper only.
 */
package kg.android.leilekmarket

import android.os.Looper
import androidx.paging.PageKeyedDataSource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.data.AdOwner
import kg.android.leilekmarket.data.State
import kg.android.leilekmarket.data.datasource.AdDataSource
import kg.android.leilekmarket.data.datasource.AdsDataSourceFactory
import kg.android.leilekmarket.data.response.AdResponse
import kg.android.leilekmarket.utils.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Robolectric only for the main looper that the data source's LiveData posts to.
@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun adDataSourceNextKeysAndRetry() {
        val page = AdResponse(arrayListOf(Ad(1, "a", 1f, "som", null, "", null, "u")))
        // Each load fails once, and the retry after it succeeds: page 1 with error then page, then
        // page 2 the same way.
        val replies = ArrayDeque(listOf(Observable.error(IOException()), Observable.just(page),
            Observable.error<AdResponse>(IOException()), Observable.just(page)))
        val asked = mutableListOf<Map<*, *>>()
        // Every call records a copy of its first argument, the query map, so later edits of query
        // don't change the record, and returns the next queued reply.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, args ->
            asked += (args[0] as Map<*, *>).toMap()
            replies.removeFirst()
        } as ApiService
        val query = mutableMapOf("page" to "1")
        val source = AdsDataSourceFactory(CompositeDisposable(), api, query).create() as AdDataSource
        val keys = LinkedBlockingQueue<Int>()

        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false),
            object : PageKeyedDataSource.LoadInitialCallback<Int, Ad>() {
                override fun onResult(data: List<Ad>, position: Int, total: Int, previous: Int?, next: Int?) {}
                override fun onResult(data: List<Ad>, previous: Int?, next: Int?) { keys += next!! }
            })
        // Lets the state and error values posted to the main looper arrive.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet edits the query before Ready: the shown list keeps paging its own query.
        query["category"] = "3"
        assertEquals(State.ERROR, source.state.value)
        assertEquals(IOException::class.java, source.error.value!!.javaClass)
        source.retry()
        // The retry reruns the initial load; page 1 succeeds with next key 2. The poll waits up to
        // 5 seconds because the result may come from another thread.
        assertEquals(2, keys.poll(5, TimeUnit.SECONDS))

        val after = object : PageKeyedDataSource.LoadCallback<Int, Ad>() {
            override fun onResult(data: List<Ad>, adjacent: Int?) { keys += adjacent!! }
        }
        source.loadAfter(PageKeyedDataSource.LoadParams(2, 10), after)
        source.retry()
        // Page 2 fails, and after the retry it gives adjacent key 3.
        assertEquals(3, keys.poll(5, TimeUnit.SECONDS))
        // Four requests: page 1 twice and page 2 twice, none with the category added after
        // creation.
        assertEquals(listOf("1", "1", "2", "2").map { mapOf("page" to it) }, asked)
    }

    @Test
    fun maskedEmailLeavesAShortNameWhole() {
        // The local part "ab" is short, so the address comes back unmasked.
        assertEquals("ab@x.kg", AdOwner(1, "u", "ab@x.kg", null, "").maskedEmail)
    }

    @Test
    fun formattedDate() {
        val locale = Locale.getDefault()
        // Locale.US makes the month abbreviation "Aug". The default locale is restored afterwards
        // so other tests are unaffected.
        Locale.setDefault(Locale.US)
        try {
            assertEquals("09:05 1-Aug", DateTimeUtils.getFormattedDate("2021-08-01T09:05:00"))
            // A date that is not in the ISO form gives an empty string, as null does.
            assertEquals("", DateTimeUtils.getFormattedDate("01.08.2021"))
            assertEquals("", DateTimeUtils.getFormattedDate(null))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
