/*
 * Holds one tariff; checked is its only mutable field and defaults to false, so it can be toggled
 * in place.
 */
package kg.android.leilekmarket.data

data class Tariff(
    val id: Int,
    val color: String?,
    val title: String,
    val price: String,
    val image: String?,
    var checked: Boolean = false,
    val description_kg: String,
    val description_ru: String,
)
