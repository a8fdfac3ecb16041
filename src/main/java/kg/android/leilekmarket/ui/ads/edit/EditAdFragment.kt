/*
 * Loads one ad by the adId argument, fills the edit form from it, and keeps the view model's
 * editable fields in step with the user's picks: category, subcategory, address, currency, tariff,
 * main image, images to delete and images to add. Injection happens in onAttach. onCreateView then
 * wires the loading dialog, the image lists and the AdDetail observer, and finally requests the
 * ad; the tariff, category, region and currency controls are built only once that ad arrives. The
 * view model reports the save result through ValidationListener, which either toasts an error or
 * returns to MainActivity.
 */
package kg.android.leilekmarket.ui.ads.edit

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.squareup.picasso.Picasso

import javax.inject.Inject

import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.AdDetail
import kg.android.leilekmarket.data.Address
import kg.android.leilekmarket.data.Category
import kg.android.leilekmarket.data.Gallery
import kg.android.leilekmarket.data.NewImage
import kg.android.leilekmarket.data.Tariff
import kg.android.leilekmarket.data.callback.ValidationListener
import kg.android.leilekmarket.databinding.EditAdFragmentBinding
import kg.android.leilekmarket.ui.ads.newad.AddImagesAdapter
import kg.android.leilekmarket.ui.ads.newad.TariffsAdapter
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.GalleryUtils
import kg.android.leilekmarket.utils.helpers.PreferencesHelper
import kg.android.leilekmarket.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for editing an ad. The form is bound to the loaded AdDetail; spinners, tariff cards and
 * image picks are mirrored into the view model, which sends the changes.
 */
class EditAdFragment : Fragment(), AddImagesAdapter.OnNewImageClickCalback,
    ValidationListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: PreferencesHelper
    /**
     * Lazy, so the factory is first read in onCreateView, after onAttach has injected it; reading
     * it any earlier would hit an uninitialized lateinit.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            EditAdViewModel::class.java
        )
    }
    private lateinit var binding: EditAdFragmentBinding
    private lateinit var progressDialog: Dialog
    private lateinit var oldImagesAdapter: OldImagesAdapter
    private lateinit var tariffsAdapter: TariffsAdapter
    private var oldImages = ArrayList<Gallery>()
    /**
     * Kept so the tariff callback can uncheck every card other than the one tapped.
     */
    private var tariffList = ArrayList<Tariff>()
    /**
     * Indexed by spinner position minus one, as addresses is.
     */
    private var categories = ArrayList<Category>()
    private var addresses = ArrayList<Address>()
    private lateinit var mContext: Context
    private var adId = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the toasts, the dialog and the back press, which cast it to Activity.
        mContext = context
        (context.applicationContext as App).component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // adId stays 0 if there are no arguments or no adId key, since getInt defaults to 0.
            adId = it.getInt("adId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.edit_ad_fragment, container, false)
        // Lets the layout read and write view model fields directly.
        binding.editAdViewModel = viewModel

        // Must come before the loading observer, whose callback uses the lateinit progressDialog.
        initProgressDialog()
        // Set before any request, so onSuccess and onFailure have a receiver.
        viewModel.validationListener = this
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) progressDialog.show() else progressDialog.dismiss()
        })

        binding.editAdBack.setOnClickListener {
            (mContext as Activity).onBackPressed()
        }

        // A tap on an old image marks it for deletion and takes it off the list.
        oldImagesAdapter = OldImagesAdapter { image, _ ->
            viewModel.deleteImages.add(image.id!!)
            // Runs after the image's id, which must be non-null, is queued for deletion; oldImages
            // is the list that was submitted to the adapter, hence the redraw below.
            oldImages.remove(image)
            oldImagesAdapter.notifyDataSetChanged()
        }
        binding.oldImages.adapter = oldImagesAdapter

        binding.oldMainImg.setOnClickListener {
            // Request code 105 is matched again in onActivityResult, which takes the picked image
            // as the new main image.
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 105
            )
        }

        val newImagesAdapter = AddImagesAdapter(this)
        binding.editAdImages.adapter = newImagesAdapter
        // Reading the device's image paths runs on the IO dispatcher, and the mapped NewImage list
        // is submitted back on Main.
        CoroutineScope(Dispatchers.Main).launch {
            newImagesAdapter.submitList(withContext(Dispatchers.IO) { GalleryUtils.getAllShownImagesPath(mContext) }.map { NewImage(it) })
        }

        // The spinners and lists are set up once the ad is known, so they can preselect its values.
        viewModel.adDetailLiveData.observe(viewLifecycleOwner, Observer {
            binding.adDetail = it
            // Seeds the view model with the ad's current values, so saving without touching a
            // spinner keeps them; a missing subcategory or address becomes 0.
            viewModel.category = it.category.id
            viewModel.subcategory = it.subcategory?.id ?: 0
            viewModel.address = it.address?.id ?: 0
            viewModel.currency = it.currency
            Picasso.get().load(it.image).placeholder(R.drawable.placeholder).into(binding.oldMainImg)
            oldImages = it.galleries
            oldImagesAdapter.submitList(oldImages)

            initTariffs()
            initCategories(it)
            initRegions(it)
            initCurrency(it)
        })
        // Called after the observer is registered, so the loaded ad reaches it.
        viewModel.getAdDetail(adId)

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is ignored, and a result without data leaves the main image
        // unchanged.
        if (requestCode == 105) {
            data?.data?.let {
                viewModel.mainImage = it
                // Shows the picked Uri at once, while the view model keeps it as mainImage.
                binding.oldMainImg.setImageURI(it)
            }
        }
    }

    private fun initProgressDialog() {
        progressDialog = Dialog(mContext)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the user cannot dismiss it while isLoading is true.
        progressDialog.setCancelable(false)
        progressDialog.setContentView(R.layout.progress_dialog)
        // The transparent window means only the progress_dialog layout shows.
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Single choice, as for a new ad: checking one tariff unchecks the rest; unchecking it sets 0.
     */
    private fun initTariffs() {
        tariffsAdapter = TariffsAdapter(preferences) { tariff, _ ->
            tariffList.forEach {
                if (it.id != tariff.id) it.checked = false
            }
            // Example: with tariffs 1, 2 and 3, checking 2 unchecks 1 and 3 and sets the tariff to
            // 2; if 2 then arrives unchecked, the tariff becomes 0.
            viewModel.tariff = if (tariff.checked) tariff.id else 0
            // Other cards may have changed state too, so the whole list is redrawn.
            tariffsAdapter.notifyDataSetChanged()
        }
        binding.editAdTariffs.adapter = tariffsAdapter

        viewModel.tariffsLiveData.observe(viewLifecycleOwner, Observer {
            tariffList = it
            // An empty tariff list hides both the list and its label.
            if (it.size == 0) {
                binding.editAdTariffs.visibility = View.GONE
                binding.editAdTariffsTextview.visibility = View.GONE
            }
            tariffsAdapter.submitList(tariffList)
        })
        viewModel.getTariffs()
    }

    /**
     * Row 0 is a placeholder hint, so position p maps to categories[p - 1].
     */
    private fun initCategories(ad: AdDetail) {
        val categoriesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            arrayListOf(getString(R.string.category_text))
        )
        binding.editAdCategories.adapter = categoriesAdapter

        viewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer {
            categories = it
            // Each name is title_ru when getLang is LANG_RU and title_kg for any other language,
            // appended after the hint row.
            it.forEach { category ->
                categoriesAdapter.add(if (preferences.getLang() == Constant.LANG_RU) category.title_ru else category.title_kg)
            }
            // indexOfFirst gives -1 when the ad's category is absent, so the hint row 0 is
            // selected; otherwise, ids [4, 7, 9] with category 7 give index 1 and select row 2.
            binding.editAdCategories.setSelection(it.indexOfFirst { c -> c.id == ad.category.id } + 1)
        })

        binding.editAdCategories.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, position: Int,
                    p3: Long
                ) {
                    // The hint row hides the subcategory spinner and leaves viewModel.category
                    // unchanged.
                    if (position == 0) {
                        binding.editAdSubcategories.visibility = View.GONE
                        binding.editAdSubcategoriesLabel.visibility = View.GONE
                    } else {
                        // A new category clears the subcategory of the old one.
                        viewModel.subcategory = 0
                        viewModel.category = categories[position - 1].id
                        // With null subcategories the subcategory spinner is not rebuilt.
                        categories[position - 1].subcategories?.let {
                            // When the ad's own category is preselected, the rebuilt spinner
                            // preselects the ad's subcategory, and its listener writes that id
                            // back after the reset above.
                            initSubCategories(it, ad)
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        viewModel.loadCategories()
    }

    private fun initSubCategories(subcategories: ArrayList<Category>, ad: AdDetail) {
        val subcategoriesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            arrayListOf(getString(R.string.sub_category_text))
        )
        subcategories.forEach {
            // Uses the same language choice as the categories.
            subcategoriesAdapter.add(if (preferences.getLang() == Constant.LANG_RU) it.title_ru else it.title_kg)
        }
        binding.editAdSubcategories.adapter = subcategoriesAdapter
        // Same offset as the categories: no match gives -1 + 1, which selects the hint row 0.
        binding.editAdSubcategories.setSelection(subcategories.indexOfFirst { it.id == ad.subcategory?.id } + 1)

        // An empty list, such as for a category without subcategories, hides the spinner and its
        // label.
        val visibility = if (subcategories.size == 0) View.GONE else View.VISIBLE
        binding.editAdSubcategories.visibility = visibility
        binding.editAdSubcategoriesLabel.visibility = visibility

        binding.editAdSubcategories.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, position: Int,
                    p3: Long
                ) {
                    // Row 0 is the hint and leaves the stored subcategory alone, which is 0 after
                    // a category change.
                    if (position != 0) viewModel.subcategory = subcategories[position - 1].id
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
    }

    private fun initRegions(ad: AdDetail) {
        val addressesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            arrayListOf(getString(R.string.region_text))
        )
        binding.editAdRegions.adapter = addressesAdapter

        viewModel.addressesLiveData.observe(viewLifecycleOwner, Observer {
            addresses = it
            it.forEach { address -> addressesAdapter.add(address.name) }
            // Same offset as the categories: a missing address gives -1 + 1, the hint row.
            binding.editAdRegions.setSelection(it.indexOfFirst { a -> a.id == ad.address?.id } + 1)
        })

        binding.editAdRegions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Position p stores addresses[p - 1].id, and the hint row keeps the seeded
                // address.
                if (position != 0) viewModel.address = addresses[position - 1].id
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        viewModel.loadAddresses()
    }

    private fun initCurrency(ad: AdDetail) {
        binding.editAdCurrency.adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            listOf(getString(R.string.som_text), getString(R.string.dollar_text))
        )
        // Only the exact string "dollar" selects row 1; any other value shows som.
        binding.editAdCurrency.setSelection(if (ad.currency == "dollar") 1 else 0)

        binding.editAdCurrency.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    // Row 0 writes "som" and row 1 writes "dollar", the same strings that are read
                    // above.
                    viewModel.currency = if (position == 0) "som" else "dollar"
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
    }

    /**
     * The adapter has already flipped newImage.checked: a checked image is added to the new
     * gallery images, an unchecked one removed.
     */
    override fun onNewImageClickListener(newImage: NewImage, position: Int) {
        val gallery = Gallery(null, newImage.image, null)
        if (newImage.checked) viewModel.chosenImages.add(gallery)
        else viewModel.chosenImages.remove(gallery)
    }

    override fun onFailure(message: String) {
        // Shows the view model's message as a toast, and the form stays open.
        mContext.toast(message)
    }

    override fun onSuccess() {
        mContext.toast("Успешно сохранено!")
        // After a save, MainActivity is started and the host activity is finished, so back does
        // not return to this form.
        startActivity(Intent(mContext, MainActivity::class.java))
        (mContext as Activity).finish()
    }
}
