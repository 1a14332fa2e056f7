/*
 * Shows crew categories as filter rows with at most one selected, which is marked by a visible
 * check and a bold text style. A tap records that row as selected, redraws it and the previously
 * selected row, then reports the tap to the listener.
 */
package com.obvonor.ui.home.menu.host.crew.creation.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.obvonor.R
import com.obvonor.databinding.LayoutSingleFilterBinding
import com.obvonor.model.CrewCategory
import com.obvonor.ui.BaseRecyclerViewAdapter
import com.obvonor.ui.BaseRecyclerViewAdapter.Companion.BaseViewHolder

class CrewCategoriesListAdapter : BaseRecyclerViewAdapter<CrewCategory, LayoutSingleFilterBinding>() {

    /**
     * Rows are matched to this by equality, and null means no row is selected.
     */
    var selectedItem: CrewCategory? = null

    override fun onBindViewHolder(
        holder: BaseViewHolder<LayoutSingleFilterBinding>,
        position: Int
    ) {
        val item = items[position]
        val view = holder.itemView
        val isSelected = item == selectedItem
        holder.binding.apply {
            label.text = item.name
            check.isVisible = isSelected
            label.setTextAppearance(if (isSelected) R.style.SDmSansPrimaryBold else R.style.SDmSansRegularLeft)
        }
        view.setOnClickListener {
            notifyItemChanged(position)
            // This must be looked up before selectedItem changes, or it would find the tapped row
            // instead. A result of -1 means nothing was selected.
            val previous = items.indexOfFirst { it == selectedItem }
            if (previous != -1 && previous != position) notifyItemChanged(previous)
            selectedItem=item
            listener?.invoke(view, item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LayoutSingleFilterBinding> {
        return BaseViewHolder(
            LayoutSingleFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
