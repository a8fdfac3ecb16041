/*
 * Shows one ad's details, loaded by the ad id passed in the fragment arguments. It also lets the
 * user call or message the seller, toggle the favorite mark, and edit or delete the ad.
 * Dependencies are injected in onAttach, and the view model is created lazily on first use in
 * onCreateView. onCreateView wires every click handler and observer, then setAdDetails requests
 * the ad. setAdDetails fills the binding with the loaded data, and that same binding data is later
 * read by the favorite and delete actions.
 */
package kg.android.leilekmarket.ui.ads.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.AdDetail
import kg.android.leilekmarket.databinding.AdDetailFragmentBinding
import kg.android.leilekmarket.ui.adminprofile.AdminProfileFragment
import kg.android.leilekmarket.ui.ads.AdsFragment
import kg.android.leilekmarket.ui.ads.edit.EditAdFragment
import kg.android.leilekmarket.ui.auth.AuthFragment
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.addFragment
import kg.android.leilekmarket.utils.helpers.PreferencesHelper
import kg.android.leilekmarket.utils.toast
import kg.android.leilekmarket.utils.updateFragment

class AdDetailFragment : Fragment() {

    private lateinit var mContext: Context
    lateinit var binding: AdDetailFragmentBinding
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var preferences: PreferencesHelper
    /**
     * Stays 0 when no "adId" argument is given; the same id is used for loading, editing and
     * refreshing the ads list.
     */
    private var adId: Int = 0

    /**
     * Lazy so that the factory, injected in onAttach, already exists when onCreateView first reads
     * this.
     */
    private val viewModel: AdDetailViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AdDetailViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        (context.applicationContext as App).component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
           // Bundle.getInt returns 0 when the key is absent, so a missing argument loads ad 0.
           adId = it.getInt("adId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ad_detail_fragment, container, false)
        binding.adDetailViewModel = viewModel
        binding.preferences = preferences

        // After a successful delete, a fresh MainActivity is started and the current activity
        // finished, so going back cannot return to the deleted ad.
        viewModel.isDeleted.observe(viewLifecycleOwner, Observer {
            if (it) {
                mContext.toast("Успешно удален!")
                startActivity(Intent(mContext, MainActivity::class.java))
                (mContext as Activity).finish()
            }
        })

        binding.adDetailEditBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("adId", adId)
            (mContext as FragmentActivity).addFragment(EditAdFragment().apply {
                arguments = bundle
            })
        }

        binding.adDetailDeleteBtn.setOnClickListener {
            showDeleteAlert()
        }

        binding.adDetailPhone1.setOnClickListener {
            openCall(binding.adDetailPhone1.text.toString())
        }

        binding.adDetailPhone2.setOnClickListener {
            openCall(binding.adDetailPhone2.text.toString())
        }

        binding.adDetailWhatsapp.setOnClickListener {
            openWhatsApp(binding.adDetailWhatsapp.text.toString())
        }

        // Reacts to every emitted value, true or false, by refreshing the current fragment.
        viewModel.isFavorite.observe(viewLifecycleOwner, Observer {
            (mContext as FragmentActivity).updateFragment()
        })

        binding.adDetailFavorite.setOnClickListener {
            // Favorites need a non-empty access token; without one the auth screen is pushed
            // instead. With a token, the ads fragment tagged Constant.MAIN, if present, is asked
            // to update that ad's entry.
            if (preferences.getAccessToken() != "") {
                viewModel.addToFavorite(binding.adDetail)
                // The toast text follows the bound ad's like flag as read right after
                // addToFavorite; if no ad is bound, the "deleted" text is shown.
                if (binding.adDetail != null && binding.adDetail!!.like)
                    mContext.toast(getString(R.string.added_to_favorite_text))
                else
                    mContext.toast(getString(R.string.deleted_from_favorite_text))

                (mContext as FragmentActivity).supportFragmentManager.findFragmentByTag(Constant.MAIN)?.let {
                    (it as AdsFragment).updateList(adId)
                }
            } else {
                (mContext as FragmentActivity).addFragment(AuthFragment())
            }
        }

        // Called only after binding exists, since the observers it registers write into the
        // binding.
        setAdDetails()

        binding.adDetailBack.setOnClickListener {
            (mContext as Activity).onBackPressed()
        }
        return binding.root
    }

    private fun openCall(phone: String){
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    private fun openWhatsApp(phone: String){
        val whatsAppIntent = Intent(Intent.ACTION_VIEW)
        // The WhatsApp link is Constant.WHATS_APP_API followed by the phone text exactly as
        // displayed.
        val data = Uri.parse(Constant.WHATS_APP_API + phone)
        whatsAppIntent.data = data
        startActivity(whatsAppIntent)
    }

    private fun setAdDetails(){
        // The request is issued before observing; LiveData still hands the latest value to the
        // observer once it is active.
        viewModel.getAdDetail(adId)
        viewModel.adDetail.observe(viewLifecycleOwner, Observer {

            // Re-assigned on every emission, so the profile opened is that of the admin in the
            // latest loaded ad.
            binding.adDetailOwnerLayout.setOnClickListener { _ ->
                val bundle = Bundle()
                bundle.putInt("userId", it.admin.id)
                (mContext as FragmentActivity).addFragment(AdminProfileFragment().apply {
                    arguments = bundle
                })
            }

            it?.let {

                binding.adDetail = it
                // The slider and its indicator are hidden only when there is neither a main image
                // nor any gallery entry.
                if (it.image == null && it.galleries.size == 0) {
                    binding.adDetailViewpager.visibility = View.GONE
                    binding.imageIndicator.visibility = View.GONE
                } else {
                    binding.adDetailViewpager.visibility = View.VISIBLE
                    binding.imageIndicator.visibility = View.VISIBLE
                    initImageSlider(it)
                }

                // fullCategory is rebuilt from the language setting on each load, e.g. category
                // "Cars" with subcategory "Sedan" gives "Cars - Sedan"; without a subcategory it
                // stays "Cars".
                if (preferences.getLang() == Constant.LANG_RU) binding.adDetail!!.fullCategory = binding.adDetail!!.category.title_ru
                else binding.adDetail!!.fullCategory = binding.adDetail!!.category.title_kg

                if (binding.adDetail!!.subcategory != null) {
                    if (preferences.getLang() == Constant.LANG_RU) binding.adDetail!!.fullCategory += " - ${binding.adDetail!!.subcategory!!.title_ru}"
                    else binding.adDetail!!.fullCategory += " - ${binding.adDetail!!.subcategory!!.title_kg}"
                }
            }
        })

        viewModel.isLoaded.observe(viewLifecycleOwner, Observer {
            // The progress bar stays visible until isLoaded emits true.
            binding.progressBar.visibility = if (it) View.GONE else View.VISIBLE
        })
    }

    fun initImageSlider(adDetail: AdDetail){
        val items = ArrayList<String>()
        // The main image comes first, then every gallery entry's image, force-unwrapped, so a
        // gallery item with a null image throws here.
        if (adDetail.image != null) {
            items.add(adDetail.image!!)
        } else if (adDetail.galleries.isEmpty()) {
            // Placeholder item when the ad has no image at all
            items.add("nothing")
        }
        for (i in adDetail.galleries) {
            items.add(i.image!!)
        }

        // Tapping any slide opens the full-screen viewer with the whole image list, not just the
        // tapped image.
        val adapter = ImageSliderAdapter(items, mContext) {
            val bundle = Bundle()
            bundle.putStringArrayList("images", items)
            (mContext as FragmentActivity).addFragment(ImageFullFragment().apply {
                arguments = bundle
            })
        }
        binding.adDetailViewpager.adapter = adapter
        // Links the indicator to the pager so it shows one dot per slide.
        binding.imageIndicator.setupWithViewPager(binding.adDetailViewpager, true)
    }

    private fun showDeleteAlert(){
        val yesText = getString(R.string.yes_text)
        val cancelText = getString(R.string.cancel_text)
        val builder = MaterialAlertDialogBuilder(mContext)
        builder.setTitle(getString(R.string.attention_text))
        builder.setMessage(getString(R.string.delete_ad_text))
        // Deletes using the id of the bound ad, so this expects the detail to have loaded.
        builder.setPositiveButton(yesText) { _, _ ->
            viewModel.deleteAd(binding.adDetail!!.id)
        }
        builder.setNegativeButton(cancelText) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        // The dialog can also be closed with back or an outside tap, which deletes nothing.
        builder.setCancelable(true)
        builder.show()
    }

}
