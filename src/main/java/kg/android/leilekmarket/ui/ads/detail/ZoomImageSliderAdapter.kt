/*
 * Pager adapter that inflates a zoom_image_item page for each image string and loads it with
 * Picasso, showing the placeholder until the image arrives. It uses the page view as its own key,
 * so instantiateItem, isViewFromObject and destroyItem all work on that one view.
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
 * Full-screen pages of the ad's images, each shown whole (the layout fits it to the page).
 */
class ZoomImageSliderAdapter(
    private val images: ArrayList<String>,
    private val context: Context
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Works because instantiateItem returns the same view it adds to the container.
        return view == obj
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.zoom_image_item, null)
        val image: ImageView = view.findViewById(R.id.zoom_image)
        Picasso.get().load(images[position]).placeholder(R.drawable.placeholder).into(image)
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is the page view, so removing it from the container drops the page.
        container.removeView(obj as View)
    }
}
