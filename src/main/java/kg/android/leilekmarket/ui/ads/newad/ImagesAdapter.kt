/*
 * Shows NewImage items read-only through the ad_image_item layout, with no click handling.
 * DiffUtil treats rows with an equal image as the same item and compares whole objects to decide
 * on rebinding.
 */
package kg.android.leilekmarket.ui.ads.newad

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.NewImage
import kg.android.leilekmarket.databinding.AdImageItemBinding

class ImagesAdapter : ListAdapter<NewImage, RecyclerView.ViewHolder>(
    DiffCallback
) {

    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<NewImage>() {
            override fun areItemsTheSame(oldItem: NewImage, newItem: NewImage): Boolean {
                return oldItem.image == newItem.image
            }

            override fun areContentsTheSame(oldItem: NewImage, newItem: NewImage): Boolean {
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding: AdImageItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.ad_image_item, parent, false
        )
        return ViewHolder(binding)
    }


    /**
     * The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position))
    }


    class ViewHolder(private val binding: AdImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(image: NewImage?) {
            // A null item skips binding, so the row keeps whatever it showed before.
            image?.let {
                binding.newImage = image
            }
        }
    }

}
