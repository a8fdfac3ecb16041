/*
 * Displays the image strings passed in the "images" argument in a CustomViewPager backed by
 * ZoomImageSliderAdapter, with a TabLayout used as the page indicator. onCreate reads the list,
 * and onCreateView then builds the pager from it.
 */
package kg.android.leilekmarket.ui.ads.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import kg.android.leilekmarket.R
import kg.android.leilekmarket.utils.helpers.CustomViewPager

class ImageFullFragment : Fragment() {

    var images: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist without the "images" key this throws; with no arguments at all,
            // the list stays empty.
            images = it.getStringArrayList("images")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_full, container, false)
        val mAdapter = ZoomImageSliderAdapter(images, requireContext())
        view.findViewById<CustomViewPager>(R.id.zoom_image_viewpager).adapter = mAdapter
        view.findViewById<TabLayout>(R.id.zoom_indicator)
            .setupWithViewPager(view.findViewById<CustomViewPager>(R.id.zoom_image_viewpager), true)
        return view
    }

}
