/*
 * Shows a bottom sheet for editing one filter, either a ListMulti or a QuickActionsContainer,
 * stored in the arguments under a single key. The two lazy readers each try to deserialize that
 * argument as their own type, and the getters below use whichever succeeds. Edits go into
 * tmpFilter, a copy with its own selected list. Apply sends that copy to the parent's
 * HomeViewModel, Reset removes the argument filter, and both then dismiss.
 */
package com.obvonor.ui.home.home.home.filters.filters_bar

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.obvonor.R
import com.obvonor.databinding.BottomsheetHomeFilterMultiChoiceBinding
import com.obvonor.model.Filter
import com.obvonor.model.FilterValue
import com.obvonor.model.ListMulti
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.viewType
import com.obvonor.ui.home.home.home.HomeViewModel
import com.obvonor.ui.home.home.home.filters.FilterValuesAdapter
import com.obvonor.ui.home.home.home.filters.getLayoutManagerForFilterViewType
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.viewmodel.ext.android.getViewModel

private const val FILTER_KEY = "FILTER_KEY"

class HomeFilterMultiChoiceBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {

    // The typed getSerializable overload is only available from API 33
    private val multiChoice: ListMulti? by lazy {
        // Null when the stored filter is a QuickActionsContainer, which lets the getters fall back
        // to quickActions.
        val args = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(FILTER_KEY, ListMulti::class.java)
        } else {
            args.getSerializable(FILTER_KEY) as? ListMulti
        }
    }

    private val quickActions: QuickActionsContainer? by lazy {
        val args = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(FILTER_KEY, QuickActionsContainer::class.java)
        } else {
            args.getSerializable(FILTER_KEY) as? QuickActionsContainer
        }
    }

    /**
     * Copies the current selection into a fresh ArrayList, so this selected list is a separate
     * object from the argument's list.
     */
    private val tmpFilter by lazy {
        val copySelected: MutableList<FilterValue> = arrayListOf<FilterValue>().apply { addAll(selected) }
        this.getCopyWith(copySelected)
    }

    constructor(
        multi: ListMulti? = null,
        container: QuickActionsContainer? = null,
    ) : this() {
        // A non-null multi wins if both are given; with neither, error throws
        // IllegalStateException.
        val filter = multi ?: container ?: error("missing filter")

        val args = bundleOf()
        args.putSerializable(FILTER_KEY, filter)
        // Kept in arguments so a framework recreation through the no-argument constructor can
        // rebuild the filter.
        arguments = args
    }

    /**
     * Each getter throws through !! if the argument deserialized as neither type.
     */
    private val values get() = multiChoice?.values ?: quickActions!!.values

    private val selected get() = multiChoice?.selected ?: quickActions!!.selected

    private val labels get() = multiChoice?.labels ?: quickActions!!.labels

    private val filter: Filter get() = multiChoice ?: quickActions!!

    private val viewModel: HomeViewModel by lazy {
        // Resolved against the parent fragment, so the sheet must be shown as a child fragment and
        // shares the parent's HomeViewModel.
        requireParentFragment().getViewModel<HomeViewModel>()
    }

    private lateinit var binding: BottomsheetHomeFilterMultiChoiceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetHomeFilterMultiChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every layout pass and forces the sheet to the expanded state each time.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val bottomSheet =
                dialog?.findViewById(R.id.design_bottom_sheet) as FrameLayout?
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.closeButton.setOnClickListener { dismiss() }
        binding.footer.applyButton.setOnClickListener {
            viewModel.onFilterChanged(tmpFilter)
            dismiss()
        }
        binding.footer.reset.setOnClickListener {
            // Passes the argument filter rather than the edited copy.
            viewModel.onFilterRemoved(filter)

            dismiss()
        }

        binding.title.text = labels.default
        binding.filterValues.run {
            layoutManager = getLayoutManagerForFilterViewType(requireContext(), tmpFilter.viewType)
            adapter = FilterValuesAdapter(tmpFilter, values.size)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After recreation, multiChoice or quickActions deserialize this working copy instead of
        // the filter first passed in.
        requireArguments().putSerializable(FILTER_KEY, tmpFilter)
    }

    private fun getCopyWith(selected: MutableList<FilterValue>): Filter = multiChoice?.copy(selected = selected)
        ?: quickActions?.copy(selected = selected)!!
}
