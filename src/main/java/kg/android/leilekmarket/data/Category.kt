/*
 * Immutable category record whose children are further Category values.
 */
package kg.android.leilekmarket.data

import java.util.ArrayList

/**
 * Titles default to empty; subcategories defaults to an empty list but allows null.
 */
data class Category(
    val id:Int,
    val title_kg:String="",
    val title_ru:String="",
    val numeration:Int,
    val image:String?,
    val subcategories:ArrayList<Category>? = arrayListOf<Category>(),
)
