/*
 * One ad as the API returns it in lists, with like alone mutable.
 */
package kg.android.leilekmarket.data

data class Ad (
    val id: Int,
    val text: String,
    val price: Float,
    val currency: String,
    val tariff: Tariff?,
    val updated_at: String,
    val image: String?,
    val admin: String,
    var like: Boolean = false
)
