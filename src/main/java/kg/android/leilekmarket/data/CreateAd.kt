/*
 * Holds an ad's text, price, currency, category, contact phones and chosen images as one record.
 */
package kg.android.leilekmarket.data

/**
 * Every field has a default, so CreateAd() starts empty; is_active alone cannot change after
 * construction.
 */
data class CreateAd(
    var id: Int? = null,
    var text: String = "",
    var price: String = "",
    var currency: String = "som",
    var category: Int = 0,
    var subcategory: Int? = 0,
    var admin: Int = 0,
    var address: Int = 0,
    var tariff: Int? = null,
    val is_active: Boolean = false,
    var phone_1: String = "",
    var phone_2: String = "",
    var phone_whats_app: String = "",
    var galleries: MutableList<NewImage> = mutableListOf()
)
