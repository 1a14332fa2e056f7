/*
 * Shows the values of a ListSingle filter in a bottom sheet list and lets the user pick one or
 * clear the choice. Picking an item writes it into filter.selected inside the adapter, and reset
 * writes null there; both then call dismiss(). The overridden dismiss() calls onSubmit, so the
 * caller reads the result from the same filter object it passed in. Each row is a motion layout
 * whose end state means "selected", and reaching that end state is what records the choice.
 */
package com.obvonor.ui.home.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.BottomsheetSingleSelectBinding
import com.obvonor.databinding.LayoutFilterValueBinding
import com.obvonor.model.FilterValue
import com.obvonor.model.Label
import com.obvonor.model.ListSingle
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.TransitionCompletedListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The default filter and no-op callback give the class the no-argument constructor that fragment
 * recreation requires.
 */
class ListSingleBottomSheet(private val filter: ListSingle = ListSingle("", 0, Label(""), null, emptyList()), private val onSubmit: () -> Unit = {}) :
    BottomSheetDialogFragment() {

    private lateinit var dataBinding: BottomsheetSingleSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its filter and callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding =
            BottomsheetSingleSelectBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
            }
        return dataBinding.root
    }

    // Clears the background of the sheet's parent container so only the layout's own background
    // shows; the cast fails if the view is not yet attached to a parent.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.filter = filter
        // Reset clears the selection before dismissing, so onSubmit sees selected as null.
        dataBinding.reset.setOnClickListener {
            filter.selected = null
            dismiss()
        }

        dataBinding.rvValues.layoutManager = LinearLayoutManager(requireContext())
        // The click callback ignores the item because the adapter has already stored it in
        // filter.selected.
        dataBinding.rvValues.adapter = ValuesAdapter(filter, onItemClicked = { dismiss() })
    }

    // onSubmit runs after super.dismiss(), for both the reset button and an item pick.
    override fun dismiss() {
        super.dismiss()
        onSubmit()
    }

    inner class ValuesAdapter(val filter: ListSingle, val onItemClicked: (FilterValue) -> Unit) :
        MyRvAdapter<FilterValue, LayoutFilterValueBinding>() {

        init {
            setItems(filter.values)

        }

        override fun bindView(item: FilterValue, viewBinding: LayoutFilterValueBinding) {
            viewBinding.label = item.label

            // Rows are recycled, so every bind moves the row to the state matching the current
            // selection, compared with equals.
            if (filter.selected == item) {
                viewBinding.filterValue.transitionToEnd()
            } else {
                viewBinding.filterValue.transitionToStart()
            }

            // Selecting happens once the item's motion transition reaches its end state
            viewBinding.filterValue.setTransitionListener(TransitionCompletedListener { id ->
                if (id == R.id.filter_value_end && filter.selected != item) {
                    // The guard skips an item that is already selected, so the transitionToEnd
                    // started above for the current selection does not select it again or dismiss
                    // the sheet.
                    filter.selected = item
                    onItemClicked(item)
                }
            })
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutFilterValueBinding {
            // attachToParent is ignored and false is always passed, because RecyclerView attaches
            // item views itself.
            return LayoutFilterValueBinding.inflate(layoutInflater, parent, false)
        }
    }
}
