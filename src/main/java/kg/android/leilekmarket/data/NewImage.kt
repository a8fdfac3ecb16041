/*
 * Pairs a required image Uri with a mutable checked flag, false by default.
 */
package kg.android.leilekmarket.data

import android.net.Uri

data class NewImage(
    val image: Uri,
    var checked: Boolean = false
)
