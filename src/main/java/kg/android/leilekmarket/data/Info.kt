/*
 * Immutable record pairing a region id with two text fields, text_kg and text_ru.
 */
package kg.android.leilekmarket.data

data class Info(
    val region: Int,
    val text_kg: String,
    val text_ru: String
)
