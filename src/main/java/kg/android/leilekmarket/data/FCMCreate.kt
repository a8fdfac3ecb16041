/*
 * Immutable record pairing a registration_id string with device, user, type and active flag.
 */
package kg.android.leilekmarket.data

data class FCMCreate(
    val name: String,
    val device_id: Int,
    val active: Boolean,
    val registration_id: String,
    val type: String,
    val user: Int
)
