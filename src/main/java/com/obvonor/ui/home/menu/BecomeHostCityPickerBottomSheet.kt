/*
 * Shows a close button and a list of city names, taken from HostSectionFragmentViewModel.cities
 * when the view is created. Tapping a city passes that name to onBecomeHostRequested and closes
 * the sheet. The view model is looked up on the parent fragment, so the sheet works on the same
 * instance as the screen that shows it, not on one of its own.
 */
package com.obvonor.ui.home.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.BottomsheetBecomeHostCityPickerBinding
import com.obvonor.databinding.LayoutOptionPickerItemBinding
import com.obvonor.ui.MyRvAdapter
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Lists the cities where hosts are wanted. Picking one asks the host section's view model for the
 * become-host form, so this sheet must be shown on HostSectionFragment's child fragment manager.
 */
class BecomeHostCityPickerBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetBecomeHostCityPickerBinding

    /**
     * Lazy so requireParentFragment runs only on first use, in onViewCreated, after the sheet is
     * attached; with no parent fragment it throws IllegalStateException.
     */
    private val viewModel: HostSectionFragmentViewModel by lazy {
        requireParentFragment().getViewModel<HostSectionFragmentViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetBecomeHostCityPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.cities.layoutManager = LinearLayoutManager(requireContext())
        binding.cities.adapter = CityAdapter { city ->
            viewModel.onBecomeHostRequested(city)
            dismiss()
        }.apply { items = viewModel.cities }
    }

    /**
     * Each row shows one city name and reports that exact string back when tapped.
     */
    private class CityAdapter(val onCityClicked: (String) -> Unit) : MyRvAdapter<String, LayoutOptionPickerItemBinding>() {
        override fun inflater(parent: ViewGroup, attachToParent: Boolean, layoutInflater: LayoutInflater) =
            LayoutOptionPickerItemBinding.inflate(layoutInflater, parent, attachToParent)

        override fun bindView(item: String, viewBinding: LayoutOptionPickerItemBinding) {
            viewBinding.label.text = item
            viewBinding.root.setOnClickListener { onCityClicked(item) }
        }
    }
}
