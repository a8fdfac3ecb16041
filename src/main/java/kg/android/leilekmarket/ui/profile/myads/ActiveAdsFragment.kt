/*
 * Shows the user's own active ads in a swipe-to-refresh list backed by ActiveAdsViewModel.
 * onAttach must run first because it injects the factory that the lazily built view model needs.
 * onCreateView ties the LiveData observers to the view lifecycle and starts the first fetch.
 * Pull-to-refresh fetches again, and tapping an item opens its detail screen. Favorite taps go
 * through the view model, and its isFavorite signal makes the host activity refresh its fragments.
 */
package kg.android.leilekmarket.ui.profile.myads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.databinding.FragmentActiveAdsBinding
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import kg.android.leilekmarket.utils.addFragment
import kg.android.leilekmarket.utils.toast
import kg.android.leilekmarket.utils.updateFragment

class ActiveAdsFragment : Fragment(), OwnAdsAdapter.OnAdClickListener {

    private lateinit var binding: FragmentActiveAdsBinding
    private lateinit var adapter: OwnAdsAdapter
    /**
     * Holds the host saved in onAttach; both click handlers cast it to FragmentActivity, so the
     * host must be one.
     */
    private lateinit var mContext: Context

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access from the injected factory, so it is valid only after onAttach. Because
     * it is scoped to this fragment, it outlives view re-creation.
     */
    private val viewModel: ActiveAdsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ActiveAdsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).component.inject(this)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_active_ads, container, false)
        initAdapter()

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding.activeAdsSwipe.isRefreshing = it
        })

        binding.activeAdsSwipe.setOnRefreshListener {
            viewModel.getActiveAds()
        }

        viewModel.isFavorite.observe(viewLifecycleOwner, Observer {
            (mContext as FragmentActivity).updateFragment()
        })

        return binding.root
    }

    private fun initAdapter() {
        adapter = OwnAdsAdapter(this)
        binding.activeAdsRecyclerview.adapter = adapter
        viewModel.adsLiveData.observe(viewLifecycleOwner, Observer<ArrayList<Ad>> {
            // When the list is empty, for example when zero ads come back, the placeholder text is
            // shown. The list is still submitted so the adapter clears any old rows.
            if (it.size == 0) binding.nothingTextview.visibility = View.VISIBLE
            else binding.nothingTextview.visibility = View.GONE
            adapter.submitList(it)
        })
        viewModel.getActiveAds()

    }

    override fun onItemClickListener(ad: Ad) {
        (mContext as FragmentActivity).addFragment(AdDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("adId", ad.id)
            }
        })
    }

    override fun onFavoriteClickListener(ad: Ad) {
        viewModel.addToFavorite(ad.id)
        // The toast text follows the value of ad.like when this callback runs. It does not wait
        // for the request to finish.
        if (ad.like) {
            mContext.toast(getString(R.string.added_to_favorite_text))
        } else {
            mContext.toast(getString(R.string.deleted_from_favorite_text))
        }
    }
}
