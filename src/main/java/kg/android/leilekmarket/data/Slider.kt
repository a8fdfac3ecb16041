/*
 * Holds one slider entry with two title fields, an optional image, a link and a region id.
 */
package kg.android.leilekmarket.data

data class Slider(
    val id: Int,
    val title_ru: String,
    val title_kg: String,
    val image: String?,
    val link: String,
    val region: Int
)
