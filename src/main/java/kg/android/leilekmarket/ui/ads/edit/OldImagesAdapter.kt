/*
 * Shows the images already attached to an ad in a RecyclerView, one old_image_item row per Gallery
 * entry, with the Gallery set on the row's oldImage binding variable. Submitted lists are diffed
 * so that only changed rows are redrawn, and each tap goes to the caller's lambda with the item
 * and its current position.
 */
package kg.android.leilekmarket.ui.ads.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Gallery
import kg.android.leilekmarket.databinding.OldImageItemBinding

/**
 * Adapter for images already attached to an ad; each tap reports the image together with its
 * adapter position.
 */
class OldImagesAdapter(val onItemClickListener: (image: Gallery, positon: Int) -> Unit): ListAdapter<Gallery, RecyclerView.ViewHolder>(
    diffCallback
) {

    companion object {

        /**
         * Rows are matched by their image field and then compared with equals, so two entries with
         * the same image count as one item for the diff.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Gallery>() {
            override fun areItemsTheSame(oldItem: Gallery, newItem: Gallery): Boolean {
                return oldItem.image == newItem.image
            }

            override fun areContentsTheSame(oldItem: Gallery, newItem: Gallery): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the row view to the parent itself.
        val binding: OldImageItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.old_image_item, parent, false)
        return  ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is read at tap time; a row whose item has changed and is not drawn again yet
        // reports nothing.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            // The item is looked up again at the live position, not the position captured when the
            // row was bound, so a row that has moved reports its new place.
            if (current != RecyclerView.NO_POSITION) onItemClickListener(getItem(current), current)
        }
        (holder as ViewHolder).bind(getItem(position))
    }

    class ViewHolder(private val binding: OldImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(image: Gallery?) {
            if (image != null) {
                binding.oldImage = image
            }
        }

    }
}
