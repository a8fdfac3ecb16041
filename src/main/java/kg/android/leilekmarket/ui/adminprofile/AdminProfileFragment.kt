/*
 * Shows one user's profile and that user's ads, driven by AdminProfileViewModel for the userId
 * passed in the arguments. onCreateView binds the layout, starts both loads and observes four
 * LiveData values tied to the view lifecycle: loading drives the swipe spinner, owner fills the
 * binding, the ad list feeds OwnAdsAdapter, and any favorite result refreshes the host.
 * Pull-to-refresh reloads only the ads. Clicking an ad opens AdDetailFragment with its adId, and
 * clicking its favorite control sends the request and shows a toast. The host context is cast to
 * FragmentActivity and Activity, so the fragment must be hosted by one.
 */
package kg.android.leilekmarket.ui.adminprofile

import android.app.Activity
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
import kg.android.leilekmarket.data.AdOwner
import kg.android.leilekmarket.databinding.AdminProfileFragmentBinding
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import kg.android.leilekmarket.ui.profile.myads.OwnAdsAdapter
import kg.android.leilekmarket.utils.addFragment
import kg.android.leilekmarket.utils.toast
import kg.android.leilekmarket.utils.updateFragment

class AdminProfileFragment: Fragment(), OwnAdsAdapter.OnAdClickListener {

    private lateinit var binding: AdminProfileFragmentBinding
    private var userId: Int = 0
    private lateinit var mContext: Context
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This is lazy because viewModelFactory is only set by the injection in onAttach, so nothing
     * may read viewModel before then.
     */
    private val viewModel: AdminProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AdminProfileViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).component.inject(this)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument is missing, userId stays 0, and that value is sent to both the
            // profile and the ads requests.
            userId = it.getInt("userId", 0)
        }
    }

    private lateinit var adapter: OwnAdsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.admin_profile_fragment, container, false)

        initAdapter()

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding.adminAdsSwipe.isRefreshing = it
        })

        viewModel.ownerLiveData.observe(viewLifecycleOwner, Observer {
            binding.owner = it
        })

        binding.adminAdsSwipe.setOnRefreshListener {
            viewModel.getUserAds(userId)
        }

        // The refresh runs on every value set in isFavorite, because the view model only ever sets
        // true.
        viewModel.isFavorite.observe(viewLifecycleOwner, Observer {
            (mContext as FragmentActivity).updateFragment()
        })

        binding.adminProfileBack.setOnClickListener {
            (mContext as Activity).onBackPressed()
        }

        viewModel.getOwnerProfile(userId)
        return binding.root
    }

    /**
     * This can only be called from onCreateView or later, since it observes with
     * viewLifecycleOwner and also starts the first ads load.
     */
    private fun initAdapter(){
        adapter = OwnAdsAdapter(this)
        binding.adminAdsRecyclerview.adapter = adapter
        viewModel.adsLiveData.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        viewModel.getUserAds(userId)
    }

    override fun onItemClickListener(ad: Ad) {
        val bundle = Bundle()
        bundle.putInt("adId", ad.id)
        val fragment = AdDetailFragment()
        fragment.arguments = bundle
        (mContext as FragmentActivity).addFragment(fragment)
    }

    override fun onFavoriteClickListener(ad: Ad) {
        viewModel.addToFavorite(ad.id)
        // The toast text depends on ad.like as it is when clicked, and it is shown without waiting
        // for the request to finish.
        if (ad.like) mContext.toast(getString(R.string.added_to_favorite_text))
        else mContext.toast(getString(R.string.deleted_from_favorite_text))
    }

}
