/*
 * Shows a bottom sheet for a single-choice ListSingle filter passed through the fragment
 * arguments. The sheet works on tmpFilter, a copy of the stored filter, which supplies the title,
 * the layout manager and the adapter. Apply reports that copy to the parent's HomeViewModel as
 * changed, Reset reports it as removed, and both then dismiss.
 */
package com.obvonor.ui.home.home.home.filters.filters_bar

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.obvonor.databinding.BottomsheetHomeFilterSingleChoiceBinding
import com.obvonor.model.ListSingle
import com.obvonor.model.viewType
import com.obvonor.ui.home.home.home.HomeViewModel
import com.obvonor.ui.home.home.home.filters.FilterValuesAdapter
import com.obvonor.ui.home.home.home.filters.getLayoutManagerForFilterViewType
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel

private const val FILTER_KEY = "FILTER_KEY"

class HomeFilterSingleChoiceBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * Scoped to the parent fragment, so the sheet must be a child fragment and shares the parent's
     * HomeViewModel.
     */
    private val viewModel: HomeViewModel by lazy {
        requireParentFragment().getViewModel<HomeViewModel>()
    }

    private lateinit var binding: BottomsheetHomeFilterSingleChoiceBinding

    /**
     * Keeping the filter in arguments lets the framework rebuild it after recreation through the
     * no-argument constructor.
     */
    constructor(filter: ListSingle) : this() {
        val args = bundleOf()
        args.putSerializable(FILTER_KEY, filter)
        arguments = args
    }

    // The typed getSerializable overload is only available from API 33
    private val tmpFilter by lazy {
        val args = requireArguments()
        val stored = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(FILTER_KEY, ListSingle::class.java)
        } else {
            args.getSerializable(FILTER_KEY) as? ListSingle
        }
        // Throws if the argument is missing or is not a ListSingle.
        stored!!.copy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetHomeFilterSingleChoiceBinding.inflate(inflater, container, false).apply {
            // Ties data-binding observation to the view lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { dismiss() }
        binding.footer.applyButton.setOnClickListener {
            viewModel.onFilterChanged(tmpFilter)
            dismiss()
        }
        binding.footer.reset.setOnClickListener {
            // Unlike the multi-choice sheet, reset passes the edited copy rather than the argument
            // filter.
            viewModel.onFilterRemoved(tmpFilter)
            dismiss()
        }

        binding.title.text = tmpFilter.labels.default
        binding.filterValues.run {
            layoutManager = getLayoutManagerForFilterViewType(requireContext(), tmpFilter.viewType)
            adapter = FilterValuesAdapter(tmpFilter, tmpFilter.values.size)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the working copy back, so a recreated sheet reads it into tmpFilter instead of the
        // original argument.
        requireArguments().putSerializable(FILTER_KEY, tmpFilter)
    }
}
