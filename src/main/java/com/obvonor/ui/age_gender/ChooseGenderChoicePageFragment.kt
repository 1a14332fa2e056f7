/*
 * Shows one gender-choice page with male and female views and a continue button, all backed by a
 * ChooseGenderViewModel from the parent fragment. A tap on either view calls setGender. While the
 * fragment is started, it collects the gender flow and redraws the selection, the button label and
 * whether the button is enabled. Continue calls saveGender, and the view model's loading state
 * drives the button's spinner through isLoading.
 */
package com.obvonor.ui.age_gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.FragmentChooseGenderChoicePageBinding
import com.obvonor.model.Gender
import com.obvonor.model.actionName
import com.obvonor.ui.ObvonorFragment
import com.obvonor.widgets.loadingbutton.LoadingButton
import org.koin.android.viewmodel.ext.android.getViewModel

class ChooseGenderChoicePageFragment : ObvonorFragment() {
    override val analyticsScreenClass: String = "FragmentAgeGender-Gender"

    private lateinit var binding: FragmentChooseGenderChoicePageBinding

    // Shared with the parent fragment, which hosts the gender choice pages
    private val chooseGenderViewModel: ChooseGenderViewModel by lazy {
        // lazy defers the lookup until first use, after attachment. requireParentFragment throws
        // if this fragment has no parent.
        requireParentFragment().getViewModel()
    }

    /**
     * setLoading is called inside with(LoadingButton), so it resolves in that object's scope.
     */
    override val isLoading: (Boolean) -> Unit = {
        with(LoadingButton) {
            binding.continueButton.setLoading(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be set here, before onViewCreated or isLoading touch it, or lateinit access
        // throws.
        binding = FragmentChooseGenderChoicePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLoadingWithBaseViewModel(chooseGenderViewModel)

        collectWhenStarted(chooseGenderViewModel.gender) {
            // A null gender falls back to the common continue label and disables the button.
            // Gender.Female, for example, selects only femaleView and shows the text from its
            // actionName().
            binding.continueButton.setText(if (it != null) getString(it.actionName()) else getString(R.string.common_labels_continue))
            binding.continueButton.isEnabled = it != null
            binding.maleView.itemSelected = it == Gender.Male
            binding.femaleView.itemSelected = it == Gender.Female
        }
        binding.maleView.setOnClickListener {
            chooseGenderViewModel.setGender(Gender.Male)
        }
        binding.femaleView.setOnClickListener {
            chooseGenderViewModel.setGender(Gender.Female)
        }
        binding.continueButton.setOnClickListener {
            // This is reachable only once a gender is set, because the collector above disables
            // the button while the gender is null.
            chooseGenderViewModel.saveGender()
        }
    }
}
