/*
 * Shows each Filter as a chip labelled with its buttonLabel, with text and close icon tinted by
 * whether the filter has a value. A tap on the chip or on its close icon reports the filter and
 * its bound position to the onFilterClicked callback.
 */
package com.obvonor.ui.home.home

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.LayoutFilterBinding
import com.obvonor.model.Filter
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.MyViewHolder
import com.obvonor.ui.getColorCompat

private const val TAG = "FiltersListAdapter"

class FiltersListAdapter(val onFilterClicked: (filter: Filter, position: Int) -> Unit) :
    MyRvAdapter<Filter, LayoutFilterBinding>() {

    // Binding is done in onBindViewHolder, which needs the position.
    override fun bindView(
        item: Filter,
        viewBinding: LayoutFilterBinding
    ) {
        error("Method not supported")
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutFilterBinding =
        LayoutFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindViewHolder(
        holder: MyViewHolder<LayoutFilterBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val filter = items[position]
        binding.label = filter.buttonLabel

        // A filter whose hasValue() is true draws in text_bold, otherwise in grey35, so filters
        // that are set stand out.
        val color = binding.root.context.getColorCompat(if (filter.hasValue()) R.color.text_bold else R.color.grey35)

        binding.filterChip.setTextColor(color)
        binding.filterChip.closeIconTint = ColorStateList.valueOf(color)

        // The chip body and close icon share one handler, so the caller cannot tell them apart and
        // gets the position as it was at this bind.
        val onClicked = {
            onFilterClicked(filter, position)
        }
        binding.filterChip.setOnClickListener {
            onClicked()
        }
        binding.filterChip.setOnCloseIconClickListener {
            onClicked()
        }
    }
}
