/*
 * Builds the screen for creating a new ad. The user picks a tariff, a category and subcategory, a
 * region, a currency and gallery photos, and each choice is written straight into
 * viewModel.createAd. Dependencies are injected in onAttach; onCreateView then binds the layout,
 * asks for storage read permission, wires the loading dialog and fills each picker from the view
 * model's LiveData. Spinners filled from loaded lists keep a placeholder at position 0, so
 * position p maps to item p - 1 of the matching list. The view model reports back through
 * ValidationListener: a failure shows a toast, and success shows a dialog that restarts
 * MainActivity.
 */
package kg.android.leilekmarket.ui.ads.newad

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.data.Address
import kg.android.leilekmarket.data.Category
import kg.android.leilekmarket.data.NewImage
import kg.android.leilekmarket.data.Tariff
import kg.android.leilekmarket.data.callback.ValidationListener
import kg.android.leilekmarket.databinding.FragmentNewAdBinding
import kg.android.leilekmarket.ui.main.MainActivity
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.GalleryUtils
import kg.android.leilekmarket.utils.helpers.PreferencesHelper
import kg.android.leilekmarket.utils.toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewAdFragment : Fragment(), AddImagesAdapter.OnNewImageClickCalback,
    ValidationListener {
    /**
     * Supplies NewAdViewModel. It is filled by the injection in onAttach, which must run before
     * viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Gives the user id that owns the new ad and the language that picks Russian or Kyrgyz titles.
     */
    @Inject
    lateinit var preferences: PreferencesHelper
    /**
     * Created on first access, which is the binding assignment in onCreateView, so the injected
     * factory is already set by then.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            NewAdViewModel::class.java
        )
    }
    private lateinit var binding: FragmentNewAdBinding
    private lateinit var progressDialog: Dialog
    private lateinit var imagesAdapter: ImagesAdapter
    private lateinit var newImagesAdapter: AddImagesAdapter

    /**
     * The same list the tariffs adapter shows, so the tap handler changes checked flags on the
     * very items being drawn.
     */
    private var tariffList= ArrayList<Tariff>()
    private lateinit var tariffsAdapter: TariffsAdapter

    /**
     * Loaded categories in spinner order, offset by one for the placeholder entry.
     */
    private var categories= ArrayList<Category>()
    private var addresses= ArrayList<Address>()
    private lateinit var mContext: Context

    /**
     * Photos picked for the ad, shown by imagesAdapter and handed to createAd.galleries.
     */
    private var chosenImages = mutableListOf<NewImage>()
    /**
     * Holds one entry per gallery path, in the order GalleryUtils returns them, so its indices
     * match the positions passed to onNewImageClickListener.
     */
    private var allImages = mutableListOf<NewImage>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so later code can cast it to Activity for permissions, back navigation and
        // finishing.
        mContext = context
        (context.applicationContext as App).component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_new_ad, container, false)
        binding.newAdViewModel = viewModel

        // On API level R the request goes through Activity.requestPermissions, and on every other
        // level through ActivityCompat. Both use request code 101, and no result handler appears
        // in this class.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                (mContext as Activity).requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    101
                )
        } else {
            ActivityCompat.requestPermissions(
                mContext as Activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                101
            )
        }

        initProgressDialog()

        // The ad is tied to the stored user id before any field is picked.
        viewModel.createAd.admin = preferences.getUserId()
        // Lets the view model call onFailure and onSuccess below.
        viewModel.validationListener = this
        viewModel.isLoading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // A null value falls to else and dismisses the dialog, just as false does.
                when(t){
                    true-> progressDialog.show()
                    else-> progressDialog.dismiss()
                }
            }
        })

        binding.newadBack.setOnClickListener {
            (mContext as Activity).onBackPressed()
        }

        // Each init method sets up its own adapter and observer; tariffs, categories and regions
        // also start their loads inside these calls.
        initTariffs()
        initCategories()
        initRegions()
        initCurrency()
        initNewImages()
        initChosenImages()

        return binding.root
    }

    private fun initNewImages() {
        newImagesAdapter = AddImagesAdapter(this)
        binding.newAdImages.adapter = newImagesAdapter

        // The gallery is scanned off the main thread, and a new view starts from an empty list.
        // The adapter gets the list only after every path is added.
        CoroutineScope(Dispatchers.Main).launch {
            val paths = withContext(Dispatchers.IO) { GalleryUtils.getAllShownImagesPath(mContext) }
            allImages.clear()
            paths.forEach {
                allImages.add(NewImage(it, false))
            }
            newImagesAdapter.submitList(allImages)
        }
    }

    /**
     * The tap handler makes the tariff list act as a single choice that can also be cleared.
     */
    private fun initTariffs() {
        //init tariffs adapter
        tariffsAdapter =
            TariffsAdapter(preferences) { tariff, position ->
                if (tariff.checked) {
                    // Example: with ids 1, 2 and 3 and tariff 2 tapped on, the loop sets
                    // createAd.tariff to 2, marks 2 checked and clears 1 and 3.
                    tariffList.forEach {
                        if (tariff.checked && it.id == tariff.id) {
                            viewModel.createAd.tariff = tariff.id
                            it.checked = true
                        } else {
                            it.checked = false
                        }
                    }
                } else {
                    // Unchecking clears the chosen tariff and leaves the other flags as they are.
                    viewModel.createAd.tariff = null
                }
                tariffsAdapter.notifyDataSetChanged()
            }
        binding.newAdTariffs.adapter = tariffsAdapter

        viewModel.tariffsLiveData.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<Tariff>?> {
                override fun onChanged(list: ArrayList<Tariff>?) {
                    tariffList = list!!
                    // An empty list hides the tariff list and its label; nothing in this class
                    // shows them again.
                    if (list.size == 0) {
                        binding.newAdTariffs.visibility = View.GONE
                        binding.newOrderTariffsTextview.visibility = View.GONE
                    }
                    tariffsAdapter.submitList(tariffList)
                }
            })
        viewModel.getTariffs()
    }

    private fun initProgressDialog() {
        progressDialog = Dialog(mContext)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the user cannot close it while a request runs; only isLoading turning
        // false or null dismisses it.
        progressDialog.setCancelable(false)
        progressDialog.setContentView(R.layout.progress_dialog)
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * The adapter gets chosenImages itself, and onNewImageClickListener changes that list and
     * calls notifyDataSetChanged to redraw it.
     */
    private fun initChosenImages() {
        imagesAdapter = ImagesAdapter()
        binding.adImages.adapter = imagesAdapter
        imagesAdapter.submitList(chosenImages)
    }

    private fun initCategories() {
        // Loading starts before the observer is attached; LiveData still delivers the latest value
        // once the observer registers and becomes active.
        viewModel.loadCategories()

        val categoryList = ArrayList<String>()
        // The placeholder takes position 0, so loaded titles start at position 1.
        categoryList.add(getString(R.string.category_text))

        val categoriesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            categoryList
        )
        binding.newAdCategories.adapter = categoriesAdapter

        viewModel.categoriesLiveData.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<Category>?> {
                override fun onChanged(list: ArrayList<Category>?) {
                    categories = list!!
                    // Each emission appends titles after the entries already in the adapter.
                    list.forEach {
                        // Titles are in Russian when the stored language is LANG_RU, and in Kyrgyz
                        // for any other value.
                        if (preferences.getLang() == Constant.LANG_RU) {
                            categoriesAdapter.add(it.title_ru)
                        } else {
                            categoriesAdapter.add(it.title_kg)
                        }
                    }
                    categoriesAdapter.notifyDataSetChanged()
                }
            })

        binding.newAdCategories.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, position: Int,
                    p3: Long
                ) {
                    // The placeholder, or a selection made before categories arrive, resets the
                    // category and subcategory and hides the subcategory spinner.
                    if (categories.size == 0 || position == 0) {
                        viewModel.createAd.category = 0
                        viewModel.createAd.subcategory = 0
                        binding.newAdSubcategories.visibility = View.GONE
                        binding.newAdSubcategoriesLabel.visibility = View.GONE

                    } else {
                        // The subcategory is reset first, so a category change never keeps a
                        // subcategory that belonged to the previous category.
                        viewModel.createAd.subcategory = 0
                        // Example: spinner position 3 selects categories[2].
                        viewModel.createAd.category = categories[position - 1].id

                        val subcategories = categories[position - 1].subcategories
                        // When subcategories is null, initSubCategories is skipped and the
                        // subcategory spinner keeps its previous adapter and visibility.
                        subcategories?.let {
                            initSubCategories(it)
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
    }

    /**
     * Builds a fresh adapter for the chosen category each time, with the placeholder first. The
     * spinner and its label are shown only when there is at least one subcategory.
     */
    private fun initSubCategories(subcategories: ArrayList<Category>) {
        val subcategoriesList = ArrayList<String>()
        subcategoriesList.add(getString(R.string.sub_category_text))

        val subcategoriesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            subcategoriesList
        )
        binding.newAdSubcategories.adapter = subcategoriesAdapter
        subcategories.forEach {
            if (preferences.getLang() == Constant.LANG_RU) {
                subcategoriesAdapter.add(it.title_ru)
            } else {
                subcategoriesAdapter.add(it.title_kg)
            }
        }
        subcategoriesAdapter.notifyDataSetChanged()

        if (subcategories.size == 0) {
            binding.newAdSubcategories.visibility = View.GONE
            binding.newAdSubcategoriesLabel.visibility = View.GONE
        } else {
            binding.newAdSubcategories.visibility = View.VISIBLE
            binding.newAdSubcategoriesLabel.visibility = View.VISIBLE
        }

        binding.newAdSubcategories.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?, p1: View?, position: Int,
                    p3: Long
                ) {
                    // Picking the placeholder resets the subcategory to 0.
                    if (subcategories.size == 0 || position == 0) {
                        viewModel.createAd.subcategory = 0
                    } else {
                        // Example: position 1 picks subcategories[0].
                        viewModel.createAd.subcategory = subcategories[position - 1].id
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
    }

    private fun initRegions() {
        val regionsList = ArrayList<String>()
        regionsList.add(getString(R.string.region_text))

        val addressesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            regionsList
        )
        binding.newAdRegions.adapter = addressesAdapter

        viewModel.addressesLiveData.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<Address>> {
                override fun onChanged(list: ArrayList<Address>?) {
                    addresses = list!!
                    list.forEach {
                        addressesAdapter.add(it.name)
                    }
                    addressesAdapter.notifyDataSetChanged()
                }
            })

        binding.newAdRegions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // This uses the same placeholder offset as categories. Position 0 or an empty list
                // sets the address to 0, and position 2 picks addresses[1].
                if (addresses.size == 0 || position == 0) {
                    viewModel.createAd.address = 0
                } else {
                    viewModel.createAd.address = addresses[position - 1].id
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // The load starts only after the adapter and the selection listener are in place.
        viewModel.loadAddresses()
    }

    private fun initCurrency() {
        // The order of this list fixes the mapping below: index 0 is som and any other index is
        // dollar.
        val currencyList = listOf(getString(R.string.som_text), getString(R.string.dollar_text))
        val currencyAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            currencyList
        )
        binding.newAdCurrency.adapter = currencyAdapter

        binding.newAdCurrency.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    if (position == 0){
                        viewModel.createAd.currency = "som"
                    } else {
                        viewModel.createAd.currency = "dollar"
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
    }

    /**
     * Treats newImage.checked as the state the tap asks for, where true adds the image and false
     * removes it. In both cases the tapped cell and createAd.galleries are updated afterwards.
     */
    override fun onNewImageClickListener(newImage: NewImage, position: Int) {

        // The preview list appears on any tap and is hidden again only when the last chosen image
        // is removed.
        if (binding.adImages.visibility == View.GONE) {
            binding.adImages.visibility = View.VISIBLE
        }

        if (newImage.checked) {
            // Adding is capped at IMAGE_COUNT images. A pick over the cap is undone and a toast is
            // shown.
            if (chosenImages.size < Constant.IMAGE_COUNT){
                chosenImages.add(newImage)
                imagesAdapter.notifyDataSetChanged()
            } else {
                newImage.checked = false
                mContext.toast(getString(R.string.max_photos_8_text))
            }
        } else {
            // checked is set to true while the image is removed from chosenImages and cleared
            // afterwards. Removal therefore runs with the flag as it was when the image was added,
            // and the image ends unchecked.
            newImage.checked = true
            chosenImages.remove(newImage)
            imagesAdapter.notifyDataSetChanged()
            newImage.checked = false

            if (chosenImages.size == 0) {
                binding.adImages.visibility = View.GONE
            }
        }

        // Writes the image back at its position and redraws only that cell, so its check mark
        // matches the outcome, including a refused pick.
        allImages[position] = newImage
        newImagesAdapter.notifyItemChanged(position)

        // Runs after every tap, so createAd.galleries always follows the current selection.
        viewModel.createAd.galleries = chosenImages
    }

    override fun onFailure(message: String) {
        mContext.toast(message)
    }

    override fun onSuccess() {
        showSuccessAlert()
    }

    /**
     * The dialog is not cancelable, so OK is the only way out. OK starts MainActivity and finishes
     * the hosting activity.
     */
    private fun showSuccessAlert() {
        val dialog = MaterialAlertDialogBuilder(mContext)
        dialog.setTitle(getString(R.string.attention_text))
        dialog.setMessage(getString(R.string.add_success_text))
        dialog.setPositiveButton("OK", object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                val intent = Intent(mContext, MainActivity::class.java)
                startActivity(intent)
                (mContext as Activity).finish()
            }

        })
        dialog.setCancelable(false)
        dialog.show()
    }
}
