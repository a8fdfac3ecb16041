package kg.android.leilekmarket.data.response

import java.util.ArrayList

import kg.android.leilekmarket.data.Ad

/**
 * One page of ads; the app reads only the results.
 */
data class AdResponse(
    val results: ArrayList<Ad>
)
