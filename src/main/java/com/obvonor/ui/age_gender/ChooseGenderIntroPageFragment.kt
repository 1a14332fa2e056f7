/*
 * Intro page of the age/gender flow, shown inside a parent fragment whose ChooseGenderViewModel it
 * shares. Once the view model's user is non-null, it fills the disclaimer with a greeting that
 * includes the user's name. A tap on the continue button calls onNext, leaving navigation to
 * whoever collects that event.
 */
package com.obvonor.ui.age_gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.FragmentChooseGenderIntroPageBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.getStringFormatted
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class ChooseGenderIntroPageFragment : ObvonorFragment() {
    override val analyticsScreenClass: String = "FragmentAgeGender-Intro"

    private lateinit var binding: FragmentChooseGenderIntroPageBinding

    /**
     * Taken from the parent fragment, so this page works on the parent's instance rather than its
     * own; lazy because requireParentFragment throws before the fragment is attached.
     */
    private val chooseGenderViewModel: ChooseGenderViewModel by lazy {
        requireParentFragment().getViewModel<ChooseGenderViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentChooseGenderIntroPageBinding.inflate(inflater, container, false).apply {
        // Stored here so onViewCreated, which runs after this returns, can reach the views.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectWhenStarted(chooseGenderViewModel.user.filterNotNull()) { user ->
            if (user.name != null) {
                // Runs only for a non-null name; otherwise the disclaimer keeps its layout text.
                binding.disclaimer.text =
                    getStringFormatted(R.string.home_dialog_profile_window_labels_intro, user.name)
            }
        }

        binding.continuebtn.setOnClickListener {
            chooseGenderViewModel.onNext()
        }
    }
}
