/*
 * Runs a profile-editing screen bound to EditProfileViewModel. Location picks reach it from a
 * LocationViewModel shared with the activity, and language taps come from a flexbox list. Email
 * and phone open bottom sheets, and city opens the location screen. Save goes to the view model,
 * whose onComplete signal pops this screen.
 */
package com.obvonor.ui.home.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvonor.R
import com.obvonor.databinding.FragmentEditProfileBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.auth.location.LanguageListAdapter
import com.obvonor.ui.auth.location.LocationViewModel
import com.obvonor.ui.bellAlert
import com.obvonor.ui.event_preferences.EventPreferencesContainer
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.EditMailBottomSheet
import com.obvonor.ui.home.profile.EditPhoneBottomSheet
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class EditProfileFragment : ObvonorFragment(), EventPreferencesContainer {

    override val viewModel by viewModel<EditProfileViewModel>()

    /**
     * Activity-scoped, so a location chosen on the location screen reaches this fragment through
     * userLocation after navigating back.
     */
    private val locationViewModel by sharedViewModel<LocationViewModel>()

    private lateinit var binding: FragmentEditProfileBinding

    /**
     * Built with the fragment, before any view exists; the callback reads viewModel only when a
     * language is tapped.
     */
    private val languagesAdapter = LanguageListAdapter { viewModel.onLanguageSelected(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }
        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout refresh, but only while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // LiveData redelivers its latest value to a new observer, so a recreated view pushes the
        // current location again.
        locationViewModel.userLocation.observe(viewLifecycleOwner) {
            with(viewModel) {
                onLocationUpdated(it)
            }
        }

        collectWhenStarted(viewModel.onComplete) {
            popBackStack()
        }

        collectWhenStarted(viewModel.languages) { languagesAdapter.setItems(it) }

        // Shown on the activity's fragment manager, so the sheet is not a child of this fragment.
        binding.email.setOnClickListener { EditMailBottomSheet().show(requireActivity().supportFragmentManager, "editMailBottomSheet") }

        binding.phone.setOnClickListener { EditPhoneBottomSheet().show(requireActivity().supportFragmentManager, "editPhoneBottomSheet") }

        binding.city.setOnClickListener { navigate(EditProfileFragmentDirections.toLocationFragment()) }

        // Birthdate is not editable here; tapping only shows a warning.
        binding.birthdate.setOnClickListener { bellAlert(getString(R.string.edit_date_warning)) }

        with(binding.languages){
            // Lays language items out left to right, wrapping to new lines.
            layoutManager = FlexboxLayoutManager(requireContext()).apply { flexDirection = FlexDirection.ROW }
            // getDimension returns the margin_mini resource in pixels.
            addItemDecoration(MarginItemDecoration(horizontal = requireContext().resources.getDimension(R.dimen.margin_mini)))
            adapter = languagesAdapter
        }

        binding.save.setOnClickListener { viewModel.save() }
    }
}
