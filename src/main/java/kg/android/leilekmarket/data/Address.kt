/*
 * Immutable record of a named place with latitude, longitude and a numeration value.
 */
package kg.android.leilekmarket.data

data class Address(
    val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val numeration: Int
)
