/*
 * Mutable holder for one ad's details: owner, categories, address, tariff, phones and gallery
 * list.
 */
package kg.android.leilekmarket.data

import java.util.ArrayList

/**
 * Price, currency, fullCategory and like default to empty or false; both optional phones default
 * to empty but accept null.
 */
data class AdDetail(
    var id: Int,
    var text: String,
    var price: String = "",
    var category: Category,
    var subcategory: Category?,
    var admin: AdOwner,
    var currency: String = "",
    var created_at: String,
    var image: String?,
    var tariff: Tariff?,
    var fullCategory: String = "",
    var address: Address?,
    var like: Boolean = false,
    var phone_1: String,
    var phone_2: String?="",
    var views_count: String,
    var favorites: String,
    var phone_whats_app: String?="",
    var galleries: ArrayList<Gallery>
)
