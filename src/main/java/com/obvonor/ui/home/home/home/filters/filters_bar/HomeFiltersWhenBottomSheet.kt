/*
 * Edits a copy of a When filter taken from the fragment arguments, letting the user pick a listed
 * value or a custom date range, and sends the result to the parent fragment's HomeViewModel. The
 * range is edited in a child HomeFiltersDateSelectBottomSheet, whose result comes back through the
 * listener registered in onCreate. Setting a range clears the selected value, and the adapter's
 * callback resets the range. populateRange keeps the range row in step with both paths.
 */
package com.obvonor.ui.home.home.home.filters.filters_bar

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.BottomsheetHomeFilterWhenBinding
import com.obvonor.model.DateFilter
import com.obvonor.model.When
import com.obvonor.ui.home.home.home.HomeViewModel
import com.obvonor.ui.home.home.home.filters.FilterValuesAdapter
import com.obvonor.ui.home.home.home.filters.HomeFiltersDateSelectBottomSheet
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel

private const val FILTER_KEY = "FILTER_KEY"

class HomeFiltersWhenBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * Storing the filter in arguments lets it survive recreation, which goes through the
     * no-argument constructor.
     */
    constructor(filter: When) : this() {
        arguments = bundleOf().apply { putSerializable(FILTER_KEY, filter) }
    }

    private val viewModel by lazy { requireParentFragment().getViewModel<HomeViewModel>() }
    private lateinit var binding: BottomsheetHomeFilterWhenBinding
    /**
     * Being lazy, this is first read once arguments exist. The !! throws if the key is missing or
     * does not hold a When.
     */
    private val filter by lazy {
        val arguments = requireArguments()
        val serializable = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(FILTER_KEY, When::class.java)
        } else {
            arguments.getSerializable(FILTER_KEY) as? When
        }
        // Work on a copy so changes stay local until applied
        serializable!!.copy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on childFragmentManager, the same manager the date sheet is shown with, so
        // its result reaches this listener.
        childFragmentManager.setFragmentResultListener("HOME_FILTER_DATE_SELECT_REQUEST_CODE", this) { _, bundle ->
            val dateFilter = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("HOME_FILTER_DATE_SELECT_RESULT_KEY", DateFilter::class.java)
            } else {
                bundle.getSerializable("HOME_FILTER_DATE_SELECT_RESULT_KEY") as? DateFilter
            }
            dateFilter?.let {
                filter.dateFilter = it
                // A range with a value overrides the list choice, so selected becomes null.
                // populateRange then checks the range row.
                if (filter.dateFilter?.hasValue() == true) {
                    filter.selected = null
                }
                populateRange()
                // Redraws the rows so the cleared selection is visible.
                binding.filterValues.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetHomeFilterWhenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(filter.labels.default)
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.footer.reset.setOnClickListener {
            viewModel.onFilterRemoved(filter)
            dismiss()
        }
        binding.footer.applyButton.setOnClickListener {
            // Passes a copy, not the sheet's working instance.
            viewModel.onFilterChanged(filter.copy())
            dismiss()
        }

        binding.filterValues.layoutManager = LinearLayoutManager(requireContext())
        binding.filterValues.adapter = FilterValuesAdapter(filter, filter.values.size) {
            filter.dateFilter?.reset()
            populateRange()
        }

        populateRange()

        binding.openCalendar.setOnClickListener {
            // The !! throws if this When has no dateFilter. The copy keeps the child's edits apart
            // until its result arrives.
            HomeFiltersDateSelectBottomSheet(
                filter.dateFilter!!.copy()
            ).show(childFragmentManager)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After recreation, the lazy filter then starts from the user's edits rather than the
        // original.
        requireArguments().putSerializable(FILTER_KEY, filter)
    }

    private fun populateRange() {
        // The row is shown only when a range has a value. The check means no listed value is
        // selected.
        binding.range.root.isVisible = filter.dateFilter?.hasValue() == true
        binding.range.check.isChecked = filter.selected == null
        binding.range.label.text = filter.dateFilter?.buttonLabel
    }
}
