/*
 * Pager adapter that inflates one slide per image string and loads it with Picasso, using the page
 * view itself as the key object that ViewPager tracks.
 */
package kg.android.leilekmarket.ui.ads.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import kg.android.leilekmarket.R

/**
 * Slides of an ad's images; the "nothing" item shows the placeholder. A tap reports onClick.
 */
class ImageSliderAdapter(
    private val items: ArrayList<String>,
    private val context: Context,
    val onClick: () -> Unit
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view as its key, so comparing the view with the key is
        // the whole check.
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.image_slider_item, null)
        val image: ImageView = view.findViewById(R.id.image_slider_img)
        if (items[position] == "nothing") {
            image.setImageResource(R.drawable.placeholder)
        } else {
            // Picasso shows the placeholder until the image arrives.
            Picasso.get().load(items[position]).placeholder(R.drawable.placeholder).into(image)
            // Only slides with a real image get the listener, so a tap on the placeholder slide
            // reports nothing.
            view.setOnClickListener { onClick() }
        }
        container.addView(view, 0)
        // destroyItem relies on this being the same View that was added to the container.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
