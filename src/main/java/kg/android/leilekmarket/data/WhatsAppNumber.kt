/*
 * Wraps a single phone string, which may be null.
 */
package kg.android.leilekmarket.data

data class WhatsAppNumber(
    val phone: String?
)
