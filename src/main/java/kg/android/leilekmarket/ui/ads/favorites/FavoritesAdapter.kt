/*
 * Shows a paged list of ads, binding each Ad to an ad_item row. Each row sends two kinds of taps
 * to an OnAdClickListener: a tap on the favorite icon and a tap anywhere else on the row. New
 * pages and lists are diffed by ad id.
 */
package kg.android.leilekmarket.ui.ads.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.databinding.AdItemBinding

class FavoritesAdapter(private val retry: () -> Unit, private val listener: OnAdClickListener): PagedListAdapter<Ad, RecyclerView.ViewHolder>(
    newsDiffCallback
) {

    /**
     * The host implements this to receive taps on the favorite icon and taps on the row itself.
     */
    interface OnAdClickListener {
        fun onFavoriteClickListener(ad: Ad)
        fun onItemClickListener(ad: Ad)
    }

    companion object {

        /**
         * Items are matched by id and compared with equals. For example, an ad with the same id
         * but a changed field keeps its row and is only bound again.
         */
        val newsDiffCallback = object : DiffUtil.ItemCallback<Ad>() {
            override fun areItemsTheSame(oldItem: Ad, newItem: Ad): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Ad, newItem: Ad): Boolean {
                return oldItem == newItem
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AdItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ad_item, parent, false)
        return  AdsViewHolder(
            binding
        )
    }

    /**
     * getItem can return null for a paged slot that has not loaded yet, and bind ignores a null
     * item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdsViewHolder).bind(getItem(position), listener)
    }

    class AdsViewHolder(private val binding: AdItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind, replacing those from the row's last ad, so a
         * reused row reports the ad it now shows.
         */
        fun bind(ad: Ad?, listener: OnAdClickListener) {
            if (ad != null) {
                binding.ad = ad
                // The icon has its own listener, so a tap on it is handled here and does not reach
                // the root listener.
                binding.adItemFavorite.setOnClickListener {
                    listener.onFavoriteClickListener(ad)
                }
                binding.root.setOnClickListener {
                    listener.onItemClickListener(ad)
                }
            }
        }

    }
}
