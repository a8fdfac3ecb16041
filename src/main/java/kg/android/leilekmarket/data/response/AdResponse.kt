package kg.android.leilekmarket.data.response

import java.util.ArrayList

import kg.android.leilekmarket.data.Ad

/**
 * One page of ads; next and previous are the page URLs, null at either end.
 */
data class AdResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: ArrayList<Ad>
)
