/*
 * Shows Ad items in a RecyclerView, binding each one to the ad_item layout through data binding
 * and passing row and favorite taps to the host's OnAdClickListener. Lists are submitted through
 * ListAdapter, which uses diffCallback to match rows by id and compare them by equality, so only
 * changed rows are rebound.
 */
package kg.android.leilekmarket.ui.profile.myads

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.databinding.AdItemBinding

class OwnAdsAdapter(private val listener: OnAdClickListener) :
    ListAdapter<Ad, OwnAdsAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = DataBindingUtil.inflate<AdItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ad_item,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(getItem(position), listener)
    }

    class ViewHolder(private val binding: AdItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(item: Ad, listener: OnAdClickListener) {
            binding.adItemFavorite.setOnClickListener {
                // Flips the like flag on the same Ad object the list holds and rebinds it, so the
                // icon changes at once, before the listener is told.
                item.like = !item.like
                binding.ad = item
                listener.onFavoriteClickListener(item)
            }

            binding.root.setOnClickListener {
                listener.onItemClickListener(item)
            }
            binding.ad = item
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous ad.
            binding.executePendingBindings()
        }
    }

    interface OnAdClickListener {
        fun onItemClickListener(ad: Ad)
        fun onFavoriteClickListener(ad: Ad)
    }

    companion object{
        val diffCallback = object : DiffUtil.ItemCallback<Ad>() {
            override fun areItemsTheSame(
                oldItem: Ad, newItem: Ad
            ): Boolean {
                // Identity is by id alone; areContentsTheSame then uses Ad's equals to decide
                // whether a matched row must rebind.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Ad, newItem: Ad
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
