/*
 * Shows a marketplace ad list screen with a paged ad list, a category strip, an auto-advancing
 * image slider and a bottom-sheet filter. Search, filter, sort, category and swipe actions write
 * keys into the view model's shared queryMap (page, search, category, subcategory, address,
 * min_price, max_price, ordering). Where a change should take effect at once, the action then
 * calls refresh. Ads, categories, addresses, sliders, load state and errors come back through
 * LiveData observers tied to the view lifecycle and are pushed into adapters and spinners.
 * Dependencies are injected in onAttach, which must run before the lazily built view model is
 * first used in onCreateView.
 */
package kg.android.leilekmarket.ui.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.data.Address
import kg.android.leilekmarket.data.Category
import kg.android.leilekmarket.data.State
import kg.android.leilekmarket.databinding.FragmentAdsBinding
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment
import kg.android.leilekmarket.ui.auth.AuthFragment
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.addFragment
import kg.android.leilekmarket.utils.toast
import kg.android.leilekmarket.utils.updateFragment
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

import retrofit2.HttpException

/**
 * Serves as the AdsAdapter listener, so row taps, favorite taps and unauthenticated actions from
 * the list arrive in the three override methods further down.
 */
class AdsFragment : Fragment(), AdsAdapter.OnAdClickListener {

    @Inject
    lateinit var preferences: PreferencesHelper
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, and that needs viewModelFactory, which is only injected in onAttach;
     * touching viewModel earlier would hit an uninitialized lateinit.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(AdsViewModel::class.java) }
    private lateinit var binding: FragmentAdsBinding
    private lateinit var adsAdapter: AdsAdapter
    private lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var sliderAdapter: SliderAdapter
    /**
     * Host context captured in onAttach; later code casts it to Activity or FragmentActivity, so
     * the host has to be a FragmentActivity.
     */
    private lateinit var mContext: Context
    private lateinit var timerTask: TimerTask
    /**
     * Last loaded categories and addresses; each spinner has a header at position 0, so a selected
     * position p maps to element p - 1 of these lists.
     */
    private var categories = arrayListOf<Category>()
    private var addresses = arrayListOf<Address>()
    /**
     * Null whenever no slider timer is running; stopTimerTask resets it so a second stop is a
     * no-op.
     */
    private var timer: Timer? = null
    /**
     * Assigned in initFilterBottomSheet; the filter icon click and isFilterSheetVisible both read
     * it, so that init must run first.
     */
    private lateinit var filterBottomSheetBehavior: BottomSheetBehavior<View>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        (context.applicationContext as App).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ads, container, false)
        binding.adsViewModel = viewModel
        // The listener returns true for every editor action, not only search, so other IME actions
        // are consumed as well.
        binding.mainSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                // Resetting page to 1 makes a new search start from the first page instead of
                // continuing the previous paging position.
                viewModel.queryMap["page"] = "1"
                viewModel.queryMap["search"] = binding.mainSearch.text.toString()
                viewModel.refresh()
            }
            true
        }
        // Whenever isFavorite emits true, the host activity's updateFragment is called; false
        // values are ignored.
        viewModel.isFavorite.observe(viewLifecycleOwner,
            Observer { b -> if (b) (mContext as FragmentActivity).updateFragment() })
        binding.mainFilterImg.setOnClickListener {
            filterBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.categoriesBack.setOnClickListener {
            isSubCategoryVisible()
        }
        // This order matters: the filter sheet behavior must exist before any click can reach it,
        // and each observer is registered before the matching load call so the result is delivered
        // to it.
        onObserveViewModel()
        initFilterSort()
        initFilterBottomSheet()
        initFilterRegions()
        initSwipeRefresh()
        // LiveData hands its latest value to an observer registered later, so loading before
        // initCategoriesAdapter observes still delivers the categories.
        viewModel.loadCategories()
        initCategoriesAdapter()
        initState()
        initAdsAdapter()
        initSlider()
        return binding.root
    }

    private fun onObserveViewModel() {
        // error is nullable, so no observer is attached when it is null; any error other than an
        // HttpException with code 401 is ignored here.
        viewModel.error?.observe(viewLifecycleOwner, Observer {
            if (it is HttpException) {
                if (it.code() == 401) {
                    // A 401 from any request clears the stored session and restarts
                    // MainActivity, the same as an explicit unauthorized signal.
                    signOutAndRestart()
                }
            }
        })
        viewModel.isUnauthorized.observe(viewLifecycleOwner, Observer {
            if (it) {
                signOutAndRestart()
            }
        })
    }

    /**
     * Clears stored preferences, then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
     * removes activities stacked above an existing MainActivity, and finishes the current host.
     */
    private fun signOutAndRestart() {
        preferences.clearPreferences()
        val intent = Intent(mContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        (mContext as Activity).finish()
    }

    private fun initFilterBottomSheet() {
        filterBottomSheetBehavior = BottomSheetBehavior.from(binding.filterBottomSheet)
        binding.filterBottomSheet.findViewById<ImageView>(R.id.filter_back).setOnClickListener {
            filterBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.filterBottomSheet.findViewById<MaterialButton>(R.id.filter_ready_btn).setOnClickListener {
            // An empty price field removes its key, so an old bound does not linger; for example,
            // from "100" with an empty "to" field leaves min_price=100 and removes max_price.
            if (binding.filterBottomSheet.findViewById<TextInputEditText>(R.id.filter_price_from).text.isNullOrEmpty()) {
                viewModel.queryMap.remove("min_price")
            } else {
                viewModel.queryMap["min_price"] =
                    binding.filterBottomSheet.findViewById<TextInputEditText>(R.id.filter_price_from).text.toString()
            }
            if (binding.filterBottomSheet.findViewById<TextInputEditText>(R.id.filter_price_to).text.isNullOrEmpty()) {
                viewModel.queryMap.remove("max_price")
            } else {
                viewModel.queryMap["max_price"] =
                    binding.filterBottomSheet.findViewById<TextInputEditText>(R.id.filter_price_to).text.toString()
            }
            // Only the ready button applies the price fields, the sort choice and the spinner keys
            // to the list, by resetting the page and refreshing.
            viewModel.queryMap["page"] = "1"
            viewModel.refresh()
            hideKeyboard()
            filterBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.filterBottomSheet.findViewById<MaterialButton>(R.id.filter_clear_btn).setOnClickListener {
            // Wipes every key, including page and search, then resets the spinners and text
            // fields. It does not call refresh, so the list keeps its current content until the
            // next search, ready or swipe.
            viewModel.queryMap.clear()
            hideKeyboard()
            binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_categories).setSelection(0, true)
            binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_subcategories).setSelection(0, true)
            binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_location).setSelection(0, true)
            binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_sort).setSelection(0, true)
            binding.mainSearch.setText("")
            binding.filterBottomSheet.findViewById<TextInputEditText>(R.id.filter_price_from).setText("")
            binding.filterBottomSheet.findViewById<TextInputEditText>(R.id.filter_price_to).setText("")
        }
    }

    /**
     * The URL from a slider item goes straight into an ACTION_VIEW intent.
     */
    private fun viewWebSite(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun initSwipeRefresh() {
        // Pull-to-refresh keeps all current filters and only restarts paging from page 1.
        binding.mainSwipe.setOnRefreshListener {
            viewModel.queryMap["page"] = "1"
            viewModel.refresh()
        }
    }

    /**
     * Uses the search field's window token, which also covers the filter sheet fields because they
     * sit in the same window.
     */
    private fun hideKeyboard() {
        val imm: InputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.mainSearch.windowToken, 0)
    }

    private fun initAdsAdapter() {
        // The first lambda is handed to the adapter as its retry action and forwards to
        // viewModel.retry.
        adsAdapter = AdsAdapter({ viewModel.retry() }, this, preferences)
        binding.mainAdsRecyclerview.adapter = adsAdapter
        viewModel.adsLiveData.observe(viewLifecycleOwner, Observer { adsAdapter.submitList(it) })
    }

    /**
     * Runs on each categories delivery and builds a fresh adapter with a header at index 0; for
     * categories [A, B] the entries are [header, A, B], and position 2 selects categories[1],
     * which is B.
     */
    private fun initFilterCategories() {
        val categoriesTitle = arrayListOf<String>()
        categoriesTitle.add(getString(R.string.category_text))
        val categoriesAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item, categoriesTitle
            )
        binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_categories).adapter = categoriesAdapter
        for (c in categories) {
            categoriesAdapter.add(c.title_ru)
        }
        categoriesAdapter.notifyDataSetChanged()
        binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_categories)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Position 0 is the header and is also what a fresh spinner starts on, so the
                // initial selection lands in the else branch and sets no category.
                if (categories.size != 0 && position != 0) {
                    // The subcategory spinner is rebuilt only when the chosen category has a
                    // non-null subcategory list.
                    categories[position - 1].subcategories?.let { initFilterSubCategories(it) }
                    viewModel.queryMap["category"] = categories[position - 1].id.toString()
                } else {
                    // Dropping the category also drops any subcategory and hides the subcategory
                    // controls, so no subcategory key outlives its parent.
                    viewModel.queryMap.remove("subcategory")
                    viewModel.queryMap.remove("category")
                    binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_subcategories).isVisible = false
                    binding.filterBottomSheet.findViewById<TextView>(R.id.filter_subcategories_label).isVisible = false
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * The list passed in is captured by the listener below, so a later call with another
     * category's list replaces both the adapter and the listener.
     */
    private fun initFilterSubCategories(list: ArrayList<Category>) {
        val subCategoriesTitle = arrayListOf<String>()
        subCategoriesTitle.add(getString(R.string.sub_category_text))
        val subCategoriesAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item, subCategoriesTitle
            )
        binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_subcategories).adapter = subCategoriesAdapter
        for (c in list) {
            subCategoriesAdapter.add(c.title_ru)
        }
        subCategoriesAdapter.notifyDataSetChanged()
        // An empty subcategory list hides the spinner and its label; a non-empty one shows both.
        if (list.size == 0) {
            binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_subcategories).isVisible = false
            binding.filterBottomSheet.findViewById<TextView>(R.id.filter_subcategories_label).isVisible = false
        } else {
            binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_subcategories).isVisible = true
            binding.filterBottomSheet.findViewById<TextView>(R.id.filter_subcategories_label).isVisible = true
        }
        binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_subcategories)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                if (list.size != 0 && position != 0) {
                    viewModel.queryMap["subcategory"] = list[position - 1].id.toString()
                } else {
                    viewModel.queryMap.remove("subcategory")
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * The ArrayAdapter is backed by regionsTitle itself, so clearing that list inside the observer
     * also empties the adapter before new names are added.
     */
    private fun initFilterRegions() {
        val regionsTitle = arrayListOf<String>()
        val regionAdapter =
            ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, regionsTitle)
        binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_location).adapter = regionAdapter
        viewModel.addressesLiveData.observe(viewLifecycleOwner, Observer {
            regionsTitle.clear()
            // The header is re-added first on every delivery, keeping the rule that address index
            // is position - 1.
            regionsTitle.add(getString(R.string.region_text))
            addresses = it
            for (r in it) {
                regionAdapter.add(r.name)
            }
            regionAdapter.notifyDataSetChanged()
        })
        binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_location)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                if (addresses.size != 0 && position != 0) {
                    viewModel.queryMap["address"] = addresses[position - 1].id.toString()
                } else {
                    viewModel.queryMap.remove("address")
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        // Addresses are requested only after the observer and listener are in place.
        viewModel.loadAddresses()
    }

    private fun initFilterSort() {
        val list = listOf(
            getString(R.string.default_string),
            getString(R.string.cheaps_first_text),
            getString(R.string.expensives_first_text)
        )
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item, list
        )
        binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_sort).adapter = adapter
        binding.filterBottomSheet.findViewById<Spinner>(R.id.filter_sort)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Positions follow the list above: 0 clears ordering, 1 sorts by ascending price,
                // 2 by descending price. The choice takes effect only when the ready button
                // refreshes.
                when (position) {
                    0 -> {
                        viewModel.queryMap.remove("ordering")
                    }
                    1 -> {
                        viewModel.queryMap["ordering"] = "price"
                    }
                    2 -> {
                        viewModel.queryMap["ordering"] = "-price"
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    private fun initState() {
        viewModel.getState().observe(viewLifecycleOwner, Observer {
            // The swipe indicator shows only while loading into an empty list, so loading later
            // pages does not trigger it.
            binding.mainSwipe.isRefreshing = viewModel.listIsEmpty() && it == State.LOADING
        })
    }

    private fun initCategoriesAdapter() {
        categoriesAdapter = CategoriesAdapter {
            // An item whose image is null sets the subcategory key; any other item sets the
            // category key. Either way the back control is shown so isSubCategoryVisible can undo
            // it.
            if (it.image == null) {
                viewModel.queryMap["subcategory"] = it.id.toString()
                binding.categoriesBack.isVisible = true
            } else {
                viewModel.queryMap["category"] = it.id.toString()
                binding.categoriesBack.isVisible = true
            }
            viewModel.queryMap["page"] = "1"
            viewModel.refresh()
            // When the tapped item has subcategories, the strip drills down to them; otherwise it
            // stays on the current list.
            it.subcategories?.let { subcategories ->
                categoriesAdapter.submitList(subcategories)
            }
        }
        binding.mainCategoriesRecyclerview.adapter = categoriesAdapter
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer {
            // Null deliveries are skipped. Each non-null one rebuilds the filter category spinner,
            // which resets its selection to the header.
            if (it != null) {
                categories = it
                initFilterCategories()
                categoriesAdapter.submitList(it)
            }
        })
    }

    override fun onItemClickListener(ad: Ad) {
        val bundle = Bundle()
        val adDetailFragment = AdDetailFragment()
        // The detail fragment reads the ad id from its arguments under the "adId" key.
        bundle.putInt("adId", ad.id)
        adDetailFragment.arguments = bundle
        (mContext as FragmentActivity).addFragment(adDetailFragment)
    }

    override fun onFavoriteClickListener(ad: Ad) {
        viewModel.addToFavorite(ad.id)
        // The toast depends on the ad's like flag as it stands after addToFavorite is called, not
        // on the server's reply.
        if (ad.like) {
            mContext.toast(getString(R.string.added_to_favorite_text))
        } else {
            mContext.toast(getString(R.string.deleted_from_favorite_text))
        }
    }

    override fun onUserNotAuthenticated() {
        (mContext as FragmentActivity).addFragment(AuthFragment())
    }

    private fun initSlider() {
        // Starts with an empty item list; items arrive later through slidersLiveData.
        sliderAdapter = SliderAdapter(arrayListOf(), mContext) {
            viewWebSite(it)
        }
        // Gives a 16 dp gap between slider pages.
        binding.mainSlider.pageMargin = convertDpToPixelInt(16f, mContext)
        binding.mainSlider.adapter = sliderAdapter
        // A non-empty list shows the slider, replaces its items and restarts the timer; an empty
        // list hides the slider, and any running timer is left as it is.
        viewModel.slidersLiveData.observe(viewLifecycleOwner, Observer {
            if (it.size != 0) {
                binding.mainSlider.isVisible = true
                sliderAdapter.setItems(it)
                startTimer()
            } else {
                binding.mainSlider.isVisible = false
            }
        })
        viewModel.getSliders()
    }

    /**
     * Scales by densityDpi over DENSITY_DEFAULT (160) and truncates. For example, 16 dp at 480 dpi
     * gives scale 3.0 and 48 px, and at 420 dpi gives 2.625 and 42 px.
     */
    private fun convertDpToPixelInt(dp: Float, context: Context): Int {
        val metrics = context.resources.displayMetrics
        val scale = metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
        return (dp * scale).toInt()
    }

    // Advances the slider every 5 seconds, wrapping back to the first page
    private fun startTimer() {
        // Cancelling first means a new slider list does not stack a second timer on top of the
        // first.
        stopTimerTask()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                (mContext as Activity).runOnUiThread {
                    // With 3 pages, index 0 goes to 1, 1 goes to 2, and 2 wraps back to 0.
                    if (binding.mainSlider.currentItem < sliderAdapter.count - 1) {
                        binding.mainSlider.currentItem = binding.mainSlider.currentItem + 1
                    } else {
                        binding.mainSlider.currentItem = 0
                    }
                }
            }
        }
        // A delay of 0 fires the first tick at once, so the slider moves one page right after new
        // items arrive. The period is SLIDER_PERIOD, 5000 ms.
        timer?.schedule(timerTask, 0, Constant.SLIDER_PERIOD)
    }

    /**
     * Passes the ad id straight to the adapter, which applies the change to that row.
     */
    fun updateList(adId: Int) {
        adsAdapter.updateList(adId)
    }

    fun isFilterSheetVisible(): Boolean {
        // Returns true only when the sheet was expanded and has just been collapsed, so a caller
        // can tell whether anything was closed.
        return if (filterBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            filterBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            true
        } else {
            false
        }
    }

    /**
     * Also used on back: leaving the subcategory view drops only the category and subcategory it
     * set, and reloads the list from page 1.
     */
    fun isSubCategoryVisible(): Boolean {
        // When the back control is hidden, nothing changes and false is returned.
        return if (binding.categoriesBack.isVisible) {
            binding.categoriesBack.isVisible = false
            viewModel.queryMap.remove("category")
            viewModel.queryMap.remove("subcategory")
            viewModel.queryMap["page"] = "1"
            viewModel.refresh()
            // Puts the top-level categories back into the strip after a drill-down.
            categoriesAdapter.submitList(categories)
            true
        } else {
            false
        }
    }

    private fun stopTimerTask() {
        // Timer.cancel drops the scheduled tasks and ends the timer thread once any running task
        // finishes.
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    override fun onDestroy() {
        // The timer is stopped here so its task no longer runs once the fragment is destroyed.
        stopTimerTask()
        super.onDestroy()
    }

}
