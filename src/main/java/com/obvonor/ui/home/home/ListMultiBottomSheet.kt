/*
 * Shows the values of a ListMulti filter as rows that can be toggled, so the user can pick several
 * values. Each toggle updates tmpSelected right away. One second after the last toggle,
 * tmpSelected is copied into filter.selected and onSubmit runs. Reset clears filter.selected and
 * closes the sheet, and every dismiss() call also runs onSubmit.
 */
package com.obvonor.ui.home.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.BottomsheetMultiSelectBinding
import com.obvonor.databinding.LayoutFilterValueBinding
import com.obvonor.model.FilterValue
import com.obvonor.model.Label
import com.obvonor.model.ListMulti
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.TransitionCompletedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debounce delay, in milliseconds, between the last toggle and writing the selection back to the
 * filter.
 */
private const val TIMEOUT: Long = 1000

/**
 * The defaults give an empty filter and a no-op callback, which is what a sheet rebuilt by the
 * system through its no-argument constructor ends up with.
 */
class ListMultiBottomSheet constructor(private val filter: ListMulti = ListMulti("", 0, Label(""), null, emptyList()), private val onSubmit: () -> Unit = {}) :
    BottomSheetDialogFragment() {

    private lateinit var dataBinding: BottomsheetMultiSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its filter and callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    // Working copy of the selection, seeded once at construction; rows read it to choose their
    // start state, and toggles change it before filter.selected changes.
    val tmpSelected: MutableSet<FilterValue> = mutableSetOf<FilterValue>().apply {
        addAll(filter.selected)
    }

    // The pending write-back; it is lateinit, so every use checks isInitialized first.
    private lateinit var clickTimeout: Job

    //scoped to the activity rather than to this sheet
    val coroutineScope by lazy { super.requireActivity().lifecycle.coroutineScope }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dataBinding = BottomsheetMultiSelectBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener is never removed, so the sheet is set to expanded on every layout pass,
        // not just the first.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(layout!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        dataBinding.filter = filter

        dataBinding.reset.setOnClickListener {
            // Cancelling first keeps a pending write from replacing the cleared selection after
            // the sheet closes.
            if (::clickTimeout.isInitialized) clickTimeout.cancel()
            this@ListMultiBottomSheet.filter.selected = listOf()
            this@ListMultiBottomSheet.dismiss()
        }

        parentFragment?.lifecycle?.coroutineScope?.launch {
        }

        with(dataBinding.rvValues) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ValuesAdapterMulti(filter)
        }
    }

    // onSubmit runs after super.dismiss(), so reset also reports its cleared selection through it.
    override fun dismiss() {
        super.dismiss()
        onSubmit()
    }

    // This class is inner so that rows can reach the sheet's tmpSelected, clickTimeout and
    // coroutineScope.
    inner class ValuesAdapterMulti(private val filter: ListMulti) :
        MyRvAdapter<FilterValue, LayoutFilterValueBinding>() {
        init {
            setItems(filter.values)
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutFilterValueBinding {
            return LayoutFilterValueBinding.inflate(layoutInflater, parent, false)
        }

        override fun bindView(item: FilterValue, viewBinding: LayoutFilterValueBinding) {
            viewBinding.label = item.label
            // Rows are recycled, so each bind sets the transition from tmpSelected instead of
            // keeping the state of the row's previous item.
            if (tmpSelected.contains(item)) viewBinding.filterValue.transitionToEnd()
            else viewBinding.filterValue.transitionToStart()
            viewBinding.filterValue.setTransitionListener(TransitionCompletedListener {
                // The end state means selected, and any other completed state means deselected.
                // A completed state that matches the current selection is not a toggle.
                val changed = if (it == R.id.filter_value_end) tmpSelected.add(item)
                else tmpSelected.remove(item)
                if (!changed) return@TransitionCompletedListener

                // Example: toggling A at 0 ms and B at 500 ms cancels the first job, so one write
                // with both values happens at 1500 ms.
                if (::clickTimeout.isInitialized && clickTimeout.isActive) clickTimeout.cancel()

                clickTimeout = coroutineScope.launch {
                    delay(TIMEOUT)
                    withContext(Dispatchers.Main) {
                        // toList() hands the filter a snapshot, so later toggles change only
                        // tmpSelected until the next write.
                        filter.selected = tmpSelected.toList()
                        onSubmit()
                    }
                }
            })

        }

    }
}
