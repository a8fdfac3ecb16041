/*
 * Image entry whose id, Uri and image string may each be null.
 */
package kg.android.leilekmarket.data

import android.net.Uri

data class Gallery(
    val id: Int?,
    val uri: Uri?,
    val image: String?
)
