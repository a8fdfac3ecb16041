/*
 * Shows each Slider as one ViewPager page: its image is loaded through Picasso with a placeholder,
 * and a tap passes the slider's link to onItemClickListener. setItems swaps in a new list and
 * notifies the pager. Because getItemPosition always returns POSITION_NONE, that notification
 * makes the pager destroy and rebuild every page instead of reusing any.
 */
package kg.android.leilekmarket.ui.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Slider

class SliderAdapter(
    private var sliders: ArrayList<Slider>,
    private val context: Context,
    val onItemClickListener: (link: String) -> Unit
) :
    PagerAdapter() {
    private var inflater: LayoutInflater? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page key returned by instantiateItem is the page view itself, so identity comparison
        // is enough.
        return view == obj
    }

    override fun getCount(): Int {
        return sliders.size
    }

    fun setItems(sliders: ArrayList<Slider>) {
        this.sliders = sliders
        notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        // Marks every existing page as gone, so a notifyDataSetChanged from setItems rebuilds all
        // pages.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater!!.inflate(R.layout.slider_item, null)
        val sliderImage: ImageView = view.findViewById(R.id.slider_image)
        Picasso
            .get()
            .load(sliders[position].image)
            .placeholder(R.drawable.placeholder)
            .into(sliderImage)

        view.setOnClickListener {
            onItemClickListener(sliders[position].link)
        }

        // The view that is added is also returned as the key passed later to destroyItem and
        // isViewFromObject.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
