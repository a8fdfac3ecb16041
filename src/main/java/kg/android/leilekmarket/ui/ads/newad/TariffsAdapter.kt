/*
 * Shows tariffs in a RecyclerView through data binding, with each row also given the preferences
 * for its description language. Tapping a row flips the checked flag on that Tariff object itself,
 * rebinds the row so it shows the new state, and passes the tariff and its position to
 * onItemClickListener. List updates from submitList are diffed by tariff id for identity and by
 * equals for content.
 */
package kg.android.leilekmarket.ui.ads.newad

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Tariff
import kg.android.leilekmarket.databinding.TariffItemBinding
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

class TariffsAdapter(
    private val preferences: PreferencesHelper,
    val onItemClickListener: (Tariff, Int) -> Unit
) :
    ListAdapter<Tariff, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TariffItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.tariff_item, parent, false
        )
        // The description is shown in the language the preferences hold.
        binding.preferences = preferences

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position), position, onItemClickListener)
    }

    /**
     * Holds the binding for one row and sets the row's click handler again on every bind.
     */
    class ViewHolder(private val binding: TariffItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Tariff?,
            position: Int,
            onItemClickListener: (Tariff, Int) -> Unit
        ) {
            // A null item leaves the row bound to the tariff and click handler it had before.
            item?.let {
                binding.tariff = it
                binding.root.setOnClickListener {
                   // The list's own object is changed rather than a new list being submitted, so
                   // the new checked state stays in the adapter's data.
                   item.checked = !item.checked
                    binding.tariff = item
                    // position is the one the row was bound at, taken from onBindViewHolder.
                    onItemClickListener(item, position)
                }
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Tariff>() {
            override fun areItemsTheSame(oldItem: Tariff, newItem: Tariff): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Tariff, newItem: Tariff): Boolean {
                // Relies on Tariff's equals, so fields that equals leaves out do not trigger a
                // rebind.
                return oldItem == newItem
            }

        }
    }
}
