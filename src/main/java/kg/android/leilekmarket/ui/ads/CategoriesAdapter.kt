/*
 * Shows categories as data-bound rows from category_item and passes a tapped category to the
 * onItemClickListener lambda. ListAdapter compares submitted lists with DiffCallback. Each bind
 * sets the row's Category and runs pending bindings at once, so the row shows its new item before
 * the next frame.
 */
package kg.android.leilekmarket.ui.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Category
import kg.android.leilekmarket.databinding.CategoryItemBinding

class CategoriesAdapter(val onItemClickListener: (Category) -> Unit)

    : ListAdapter<Category, CategoriesAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CategoryItemBinding>(LayoutInflater.from(parent.context),
            R.layout.category_item, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(getItem(position))

        // The position is read at tap time; a row not yet drawn again after a change reports
        // nothing.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClickListener(getItem(current))
        }
    }

    class ViewHolder(private val binding: CategoryItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindItems(item: Category) {
            binding.category = item
            // Without this, a recycled row could be measured and drawn with the previous
            // category's values.
            binding.executePendingBindings()
        }
    }

    companion object {
        val DiffCallback = object: DiffUtil.ItemCallback<Category>() {

            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                // Items match only when fully equal, so a category with any changed field is
                // treated as a removal plus an insertion rather than an in-place update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem == newItem
            }

        }
    }

}
