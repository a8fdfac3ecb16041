/*
 * Shows a paged list of ads in data-bound rows built from ad_item and sends taps back through
 * OnAdClickListener. onBindViewHolder gives each row its Ad, the listener and the preferences. The
 * row's favorite button flips the ad's like flag in place and rebinds before telling the listener,
 * or reports onUserNotAuthenticated when the stored access token equals the empty string.
 * updateList flips the same flag from outside, for an ad found by id in the current page list, and
 * redraws only that row.
 */
package kg.android.leilekmarket.ui.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.databinding.AdItemBinding
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

class AdsAdapter(private val retry: () -> Unit, private val listener: OnAdClickListener,
private val preferences: PreferencesHelper):
    PagedListAdapter<Ad, RecyclerView.ViewHolder>(NewsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AdItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.ad_item, parent, false
        )
        return AdsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdsViewHolder).bind(getItem(position), listener, preferences)
    }

    class AdsViewHolder(private val binding:
                          AdItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ad: Ad?, listener: OnAdClickListener, preferences: PreferencesHelper) {
            // A null item from getItem leaves the row untouched.
            if (ad != null) {
                binding.ad = ad

                binding.adItemFavorite.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (preferences.getAccessToken() != "") {
                            // The Ad is mutated in place, so the paged list's object changes too;
                            // setting binding.ad again with the same object refreshes the drawn
                            // row.
                            ad.like = !(ad.like)
                            binding.ad = ad
                            listener.onFavoriteClickListener(ad)
                        } else {
                            listener.onUserNotAuthenticated()
                        }
                    }
                })

                binding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener.onItemClickListener(ad)
                    }
                })
            }
        }

    }

    companion object {
        /**
         * Ads count as the same item when their id matches.
         */
        val NewsDiffCallback = object : DiffUtil.ItemCallback<Ad>() {
            override fun areItemsTheSame(oldItem: Ad, newItem: Ad): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Ad, newItem: Ad): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun updateList(adId: Int) {
        if (currentList != null) {
            // Linear scan that stops at the first ad whose id matches; if none matches, nothing
            // changes. E.g. id 7 at index 3 flips item 3's like flag and redraws only row 3.
            for (i in 0 until(currentList)!!.size) {
                if (currentList!![i]?.id == adId) {
                    currentList!![i]?.like = !(currentList!![i]?.like!!)
                    notifyItemChanged(i)
                    break
                }
            }
        }

    }

    interface OnAdClickListener {
        fun onFavoriteClickListener(ad: Ad)
        fun onUserNotAuthenticated()
        fun onItemClickListener(ad: Ad)
    }
}
