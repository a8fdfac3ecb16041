/*
 * Shows the user's inactive ads in a swipe-to-refresh list backed by InActiveAdsViewModel. It
 * follows the same flow as the active-ads screen but has no favorite handling. Injection in
 * onAttach has to happen before the lazy view model is first used. onCreateView binds the layout,
 * registers observers on the view lifecycle and starts a fetch. Pull-to-refresh fetches again, and
 * tapping an item opens that ad's detail screen.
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
import kg.android.leilekmarket.databinding.FragmentInActiveAdsBinding
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import kg.android.leilekmarket.utils.addFragment

class InActiveAdsFragment : Fragment(), OwnAdsAdapter.OnAdClickListener {

    private lateinit var binding: FragmentInActiveAdsBinding
    private lateinit var adapter: OwnAdsAdapter
    /**
     * Cast to FragmentActivity when an item is tapped, so the host must be one.
     */
    private lateinit var mContext: Context

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: InActiveAdsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(InActiveAdsViewModel::class.java)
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
            DataBindingUtil.inflate(inflater, R.layout.fragment_in_active_ads, container, false)
        initAdapter()

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding.inActiveAdsSwipe.isRefreshing = it
        })

        binding.inActiveAdsSwipe.setOnRefreshListener {
            viewModel.getInActiveAds()
        }
        return binding.root
    }

    /**
     * Observers are tied to viewLifecycleOwner, so re-creating the view registers fresh ones
     * instead of stacking them. The fetch runs again each time the view is created.
     */
    private fun initAdapter() {
        adapter = OwnAdsAdapter(this)
        binding.inActiveAdsRecyclerview.adapter = adapter
        viewModel.adsLiveData.observe(viewLifecycleOwner, Observer<ArrayList<Ad>> {
            if (it.size == 0) binding.nothingTextview.visibility = View.VISIBLE
            else binding.nothingTextview.visibility = View.GONE
            adapter.submitList(it)
        })
        viewModel.getInActiveAds()
    }

    override fun onItemClickListener(ad: Ad) {
        (mContext as FragmentActivity).addFragment(AdDetailFragment().apply {
            // Only the ad's id is passed, under the key "adId", so the detail screen receives an
            // id rather than the Ad object.
            arguments = Bundle().apply {
                putInt("adId", ad.id)
            }
        })
    }

    override fun onFavoriteClickListener(ad: Ad) {
        // Favorite clicks are ignored for inactive ads
    }

}
