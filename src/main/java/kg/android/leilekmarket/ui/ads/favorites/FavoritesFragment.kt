/*
 * Lists the user's favorite ads with swipe to refresh and a placeholder text when the list is
 * empty. onAttach injects the view-model factory before the lazy viewModel is first used.
 * onCreateView then wires refresh, the loading state and the list. A row tap opens the ad's detail
 * screen. A favorite tap passes the ad to the view model and tells the main ads fragment to update
 * that ad.
 */
package kg.android.leilekmarket.ui.ads.favorites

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
import kg.android.leilekmarket.data.State
import kg.android.leilekmarket.databinding.FragmentFavoritesBinding
import kg.android.leilekmarket.ui.ads.AdsFragment
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.addFragment
import kg.android.leilekmarket.utils.toast

class FavoritesFragment : Fragment(), FavoritesAdapter.OnAdClickListener {

    private lateinit var binding: FragmentFavoritesBinding


    private lateinit var adapter: FavoritesAdapter
    private lateinit var mContext: Context

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily because viewModelFactory is only set in onAttach. Touching viewModel earlier
     * throws on the uninitialized lateinit.
     */
    private val viewModel: FavoritesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).component.inject(this)
        // The host is kept and later cast to FragmentActivity for navigation and the fragment
        // lookup. A host that is not a FragmentActivity would throw there.
        mContext = context
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false)

        binding.favoritesSwipe.setOnRefreshListener {
            viewModel.refresh()
        }

        initState()
        initFavoritesList()

        return binding.root
    }

    private fun initFavoritesList() {
        adapter = FavoritesAdapter({ viewModel.retry() }, this)

        binding.favoritesRecyclerview.adapter = adapter
        // An empty page list shows nothingTextview. For example, size 0 gives VISIBLE and size 3
        // gives GONE, and in both cases the list is then submitted.
        viewModel.favoritesLiveData.observe(viewLifecycleOwner, Observer { if (it.size == 0) binding.nothingTextview.visibility = View.VISIBLE else binding.nothingTextview.visibility = View.GONE; adapter.submitList(it) })
    }

    private fun initState() {
        // The spinner shows only for LOADING while the list is still empty, so loading further
        // pages under existing items does not show it.
        viewModel.getState().observe(viewLifecycleOwner, Observer { state ->
            binding.favoritesSwipe.isRefreshing = viewModel.listIsEmpty() && state == State.LOADING
        })
    }

    /**
     * Lets other screens reload the favorites through the same refresh path as a swipe.
     */
    public fun updateList() {
        viewModel.refresh()
    }

    override fun onItemClickListener(ad: Ad) {
        val bundle = Bundle()
        val fragment = AdDetailFragment()
        // The detail fragment gets the ad id as the "adId" int argument.
        bundle.putInt("adId", ad.id)
        fragment.arguments = bundle
        (mContext as FragmentActivity).addFragment(fragment)
    }

    override fun onFavoriteClickListener(ad: Ad) {
        viewModel.addToFavorite(ad)
        // Keep the main ads list in sync with the changed favorite
        val fragment: AdsFragment? = (mContext as FragmentActivity).supportFragmentManager.findFragmentByTag(Constant.MAIN) as AdsFragment?
        fragment?.updateList(ad.id)
        // The confirmation always uses the deleted-from-favorites text.
        mContext.toast(getString(R.string.deleted_from_favorite_text))
    }


}
