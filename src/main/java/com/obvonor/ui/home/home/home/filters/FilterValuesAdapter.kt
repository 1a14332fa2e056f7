/*
 * Shows the values of one filter in a RecyclerView and toggles their selection in place. Every row
 * uses one of three layouts, chosen by the filter's view type. Each value is drawn as selected or
 * not by checking the filter's own selection. A click changes that selection, redraws every row
 * and then calls the optional callback. Only the first itemsToShow values are shown, and the list
 * is rebuilt whenever itemsToShow is set.
 */
package com.obvonor.ui.home.home.home.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutFilterValueCheckBinding
import com.obvonor.databinding.LayoutHomeFilterChipValueBinding
import com.obvonor.databinding.LayoutHomeFilterIconValueBinding
import com.obvonor.model.Filter
import com.obvonor.model.FilterValue
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.When
import com.obvonor.model.viewType
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.model.ViewType
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Chips flow and wrap across lines in a FlexboxLayoutManager; any other type, including null, gets
 * a LinearLayoutManager with its default vertical orientation.
 */
fun getLayoutManagerForFilterViewType(context: Context, viewType: ViewType?): RecyclerView.LayoutManager =
    when (viewType) {
        ViewType.Chips -> FlexboxLayoutManager(context)
        else -> LinearLayoutManager(context)
    }

/**
 * filter must be a ListMulti, ListSingle, QuickActionsContainer or When; any other type makes
 * visibleValues throw during construction, because items is initialised from it.
 */
class FilterValuesAdapter(
    private val filter: Filter,
    itemsToShow: Int,
    private val onSelectionChanged: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this re-slices the filter's values and goes through the items setter, so the list
     * redraws. For example, with 10 values and itemsToShow 4, the first 4 show; raising it to 10
     * shows all. A negative count makes take throw.
     */
    var itemsToShow = itemsToShow
        set(value) {
            field = value

            items = visibleValues()
        }

    /**
     * This initialiser reads itemsToShow, so it must stay declared after that property, whose
     * backing field is then already set.
     */
    var items: List<FilterValue> = visibleValues()
        set(value) {
            field = value

            // Every assignment redraws all rows, whatever actually changed.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val value = items[position]

        if (holder is FilterValueViewHolder<*>) {
            // Selection is read from the filter on each bind rather than kept in the holder, so
            // the redraw after a click shows the new state.
            holder.bind(value, isSelected(filter, value)) {
                // The filter is changed before the callback runs, so onSelectionChanged sees the
                // updated selection.
                onClicked(value)

                onSelectionChanged?.invoke()
            }
        }
    }

    /**
     * The int from getItemViewType is mapped back through the private ViewType. None comes from a
     * filter view type of None or null and throws here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterValueViewHolder<*> =
        when (ViewType.fromInt(viewType)) {
            ViewType.Icons -> FilterValueIconsViewHolder(
                LayoutHomeFilterIconValueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.Chip -> FilterValueChipViewHolder(
                LayoutHomeFilterChipValueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.Checkbox -> FilterValueCheckboxViewHolder(
                LayoutFilterValueCheckBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.None -> throw IllegalArgumentException()
        }

    override fun getItemCount() = items.size

    /**
     * Every row gets the same type, since it depends only on the filter. Note that the model's
     * Chips maps to the private Chip code.
     */
    override fun getItemViewType(position: Int) =
        when (filter.viewType) {
            com.obvonor.model.ViewType.Icons -> ViewType.Icons.value
            com.obvonor.model.ViewType.Chips -> ViewType.Chip.value
            com.obvonor.model.ViewType.Checkbox -> ViewType.Checkbox.value
            com.obvonor.model.ViewType.None, null -> ViewType.None.value
        }

    abstract inner class FilterValueViewHolder<T : ViewBinding>(open val binding: T) :
        RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(filterValue: FilterValue, isSelected: Boolean, onClicked: () -> Unit)
    }

    inner class FilterValueIconsViewHolder(override val binding: LayoutHomeFilterIconValueBinding) :
        FilterValueViewHolder<LayoutHomeFilterIconValueBinding>(binding) {
        override fun bind(filterValue: FilterValue, isSelected: Boolean, onClicked: () -> Unit) {
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                if (isSelected) {
                    R.drawable.background_filters_icon_value_selected
                } else {
                    R.drawable.background_filters_icon_value_unselected
                }
            )

            binding.label.text = filterValue.label

            // Glide loads filterValue.icon into the icon view; rebinding a recycled view replaces
            // any earlier request for that view.
            Glide.with(binding.root.context)
                .load(filterValue.icon)
                .into(binding.icon)

            binding.root.setOnClickListener { onClicked() }
        }
    }

    inner class FilterValueChipViewHolder(override val binding: LayoutHomeFilterChipValueBinding) :
        FilterValueViewHolder<LayoutHomeFilterChipValueBinding>(binding) {
        override fun bind(filterValue: FilterValue, isSelected: Boolean, onClicked: () -> Unit) {
            // In chip rows the selected background and text colour go on the label, not on the
            // root view.
            binding.label.background = ContextCompat.getDrawable(
                binding.root.context,
                if (isSelected) {
                    R.drawable.background_filters_chip_value_selected
                } else {
                    R.drawable.background_filters_chip_value_unselected
                }
            )

            binding.label.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (isSelected) {
                        R.color.filters_chip_value_text_selected
                    } else {
                        R.color.filters_chip_value_text_unselected
                    }
                )
            )

            binding.label.text = filterValue.label

            binding.root.setOnClickListener { onClicked() }
        }
    }

    inner class FilterValueCheckboxViewHolder(override val binding: LayoutFilterValueCheckBinding) :
        FilterValueViewHolder<LayoutFilterValueCheckBinding>(binding) {
        override fun bind(filterValue: FilterValue, isSelected: Boolean, onClicked: () -> Unit) {
            binding.check.isChecked = isSelected

            binding.label.text = filterValue.label

            binding.root.setOnClickListener { onClicked() }
        }
    }

    /**
     * These ints are the codes handed to RecyclerView as view types. fromInt throws
     * NoSuchElementException for any code not listed.
     */
    private enum class ViewType(val value: Int) {
        Icons(0),
        Chip(1),
        Checkbox(2),
        None(3);

        companion object {
            fun fromInt(value: Int) = ViewType.values().first { it.value == value }
        }
    }

    /**
     * ListMulti and QuickActionsContainer test membership in their selected collection. ListSingle
     * and When compare with their single selected value, which may be null.
     */
    private fun isSelected(filter: Filter, item: FilterValue) =
        when (filter) {
            is ListMulti -> filter.selected.contains(item)
            is ListSingle -> filter.selected == item
            is QuickActionsContainer -> filter.selected.contains(item)
            is When -> filter.selected == item
            else -> throw IllegalArgumentException()
        }

    private fun visibleValues() =
        when (filter) {
            is ListMulti -> filter.values
            is ListSingle -> filter.values
            is QuickActionsContainer -> filter.values
            is When -> filter.values
            else -> throw IllegalArgumentException()
        }.take(itemsToShow)

    /**
     * For collection filters, clicking a selected value removes it and clicking any other adds it.
     * For single-value filters, clicking the current value clears it to null and clicking any
     * other replaces it. For example, with A selected, clicking B selects B, and clicking B again
     * leaves nothing selected.
     */
    private fun onClicked(item: FilterValue) {
        when (filter) {
            is ListMulti -> {
                if (filter.selected.contains(item)) filter.selected.remove(item)
                else filter.selected.add(item)
            }
            is ListSingle -> {
                filter.selected = if (filter.selected == item) null else item
            }
            is QuickActionsContainer -> {
                if (filter.selected.contains(item)) filter.selected.remove(item)
                else filter.selected.add(item)
            }
            is When -> {
                filter.selected = if (filter.selected == item) null else item
            }
            else -> throw IllegalArgumentException()
        }

        // All rows are redrawn because in single-value filters the previously selected row must
        // also change, and its position is not tracked.
        notifyDataSetChanged()
    }
}
