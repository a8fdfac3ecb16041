/*
 * Holds access and refresh token strings, both empty by default.
 */
package kg.android.leilekmarket.data

data class JWT(
    val access: String = "",
    val refresh: String = ""
)
