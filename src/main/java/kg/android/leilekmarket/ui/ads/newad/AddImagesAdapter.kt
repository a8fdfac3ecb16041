/*
 * Lists NewImage items in rows that each have a toggle. A click flips the item's checked flag and
 * the view's checked state, then passes the item and its bind-time position to the
 * OnNewImageClickCalback given to the adapter. DiffUtil matches rows by their image field.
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
import kg.android.leilekmarket.databinding.NewAdImageItemBinding

class AddImagesAdapter(
    private val listener: OnNewImageClickCalback
) : ListAdapter<NewImage, RecyclerView.ViewHolder>(
    DiffCallback
) {

    companion object {
        /**
         * Rows with an equal image are treated as the same row, and full equality decides whether
         * that row must be rebound.
         */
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
        val binding: NewAdImageItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.new_ad_image_item, parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position), position, listener)
    }


    class ViewHolder(private val binding: NewAdImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * A null image binds nothing and sets no click listener.
         */
        fun bind(image: NewImage?, position: Int, listener: OnNewImageClickCalback) {
            image?.let {
                binding.newImage = image

                binding.newAdImageRadio.setOnClickListener {
                    // The flag is changed on the item object itself, and isChecked is set from it,
                    // so a second click clears the selection instead of leaving it on.
                    if (image.checked) {
                        image.checked = false
                        binding.newAdImageRadio.isChecked = false
                    } else {
                        image.checked = true
                        binding.newAdImageRadio.isChecked = true
                    }
                    // The listener runs after the flip, so it sees the new checked value.
                    listener.onNewImageClickListener(image, position)
                }
            }
        }
    }

    interface OnNewImageClickCalback {
        fun onNewImageClickListener(newImage: NewImage, position: Int)
    }
}
