/*
 * Lists filter values as toggleable line labels. Assigning lines loads its values into the base
 * adapter. Each row is colored by whether the shared selected collection contains it, and a tap
 * toggles membership there, redraws and calls onLineSelected.
 */
package com.obvonor.ui.home.home.filters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obvonor.R
import com.obvonor.databinding.LayoutLineItemBinding
import com.obvonor.model.FilterValue
import com.obvonor.model.ListMulti
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.getColorCompat

class LinesListAdapter(
    private val onLineSelected: () -> Unit
): MyRvAdapter<FilterValue, LayoutLineItemBinding>() {

    var lines: ListMulti? = null
        set(value) {
            field = value
            // When lines or its values is null, the previously loaded items stay, but the list is
            // still redrawn.
            value?.values?.let {
                setItems(it)
            }
            notifyDataSetChanged()
        }

    override fun bindView(item: FilterValue, viewBinding: LayoutLineItemBinding) {
        viewBinding.line.text = item.label
        viewBinding.line.setTextColor(
            getColorCompat(viewBinding.root.context,
                if (lines?.selected?.contains(item) == true) {
                    R.color.lines_filter_button_selected
                } else {
                    R.color.lines_filter_button_text
                })
        )
        viewBinding.line.setOnClickListener {
            // This mutates the selected collection inside lines directly. If selected is null,
            // nothing is added or removed, but the redraw and the callback still run.
            if (lines?.selected?.contains(item) == true) {
                lines?.selected?.remove(item)
            } else {
                lines?.selected?.add(item)
            }
            notifyDataSetChanged()
            onLineSelected()
        }
    }

    override fun inflater(
        parent: ViewGroup, attachToParent: Boolean,
        layoutInflater: LayoutInflater,
    ): LayoutLineItemBinding {
        return LayoutLineItemBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
