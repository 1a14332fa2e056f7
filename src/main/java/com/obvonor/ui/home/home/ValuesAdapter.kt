/*
 * Lists the values of one ListSingle filter as MotionLayout toggles, where the filter's own
 * selected field decides which row shows the end state. Reaching the end state on a row that isn't
 * selected makes it the selection and reports it to onItemClicked.
 */
package com.obvonor.ui.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.LayoutFilterValueBinding
import com.obvonor.model.FilterValue
import com.obvonor.model.ListSingle
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.TransitionCompletedListener

internal class ValuesAdapter(
    private val filter: ListSingle,
    private val onItemClicked: (FilterValue) -> Unit
)  : MyRvAdapter<FilterValue, LayoutFilterValueBinding>() {

    init {
        setItems(filter.values)
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutFilterValueBinding {
        return LayoutFilterValueBinding.inflate(layoutInflater, parent,  false)
    }

    override fun bindView(item: FilterValue, viewBinding: LayoutFilterValueBinding) {
        viewBinding.label = item.label
        // The selected check inside the listener keeps the bind-time move of the already selected
        // item to its end state from being reported again as a click.
        if (filter.selected == item)
            viewBinding.filterValue.transitionToEnd()
        else
            viewBinding.filterValue.transitionToStart()
        viewBinding.filterValue.setTransitionListener(TransitionCompletedListener {
            if (it == R.id.filter_value_end && filter.selected != item){
                filter.selected = item
                onItemClicked(item)
            }

        })
    }
}
