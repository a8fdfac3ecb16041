/*
 * Shows either the about text or the instruction text, chosen by a "type" argument, in a
 * data-bound layout with a back button and a progress bar. Dependencies are injected from the App
 * component in onAttach, before the lazy viewModel can be built with the factory. onCreate reads
 * the type, and onCreateView starts the matching load and observes isLoading and infoLiveData. The
 * stored language preference then picks which text field is shown.
 */
package kg.android.leilekmarket.ui.profile.settings.about

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

import kg.android.leilekmarket.App
import kg.android.leilekmarket.R
import kg.android.leilekmarket.databinding.AboutFragmentBinding
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

class AboutFragment : Fragment() {

    private lateinit var binding: AboutFragmentBinding
    private lateinit var mContext: Context

    @Inject
    lateinit var preferences: PreferencesHelper
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is built on first use in onCreateView, after onAttach has injected
     * viewModelFactory. Touching it before then would read an uninitialised lateinit.
     */
    private val viewModel: AboutViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AboutViewModel::class.java)
    }

    /**
     * This default applies when the fragment has no arguments at all.
     */
    private var type = Constant.ABOUT_INFO

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).component.inject(this)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing "type" key falls back to ABOUT_INFO; any other unknown value matches no
            // branch, so nothing loads and the title stays unset.
            type = arguments!!.getString("type", Constant.ABOUT_INFO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater,
            R.layout.about_fragment,
            container,
            false
        )

        // The load starts before the observers are attached. LiveData hands its latest value to a
        // new observer, so the loading flag set synchronously here still reaches the progress bar.
        when (type) {
            Constant.ABOUT_INFO -> {
                viewModel.getInfo()
                binding.aboutToolbarTitle.text = getString(R.string.about_text)
            }
            Constant.INSTRUCT_INFO -> {
                binding.aboutToolbarTitle.text = getString(R.string.instruction_text)
                viewModel.getInstruction()
            }
        }

        // mContext is the context saved in onAttach, cast to Activity so the button acts like the
        // system back button.
        binding.aboutBack.setOnClickListener {
            (mContext as Activity).onBackPressed()
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding.aboutProgress.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.infoLiveData.observe(viewLifecycleOwner, Observer {
            // Only LANG_KY selects the Kyrgyz text; every other language, including an unset one,
            // shows Russian.
            if (preferences.getLang() == Constant.LANG_KY) {
                binding.aboutTextview.text = it.text_kg
            } else binding.aboutTextview.text = it.text_ru
        })


        return binding.root
    }

}
