/*
 * Binds each Filter to a filter-bar row: whether the filter has a value picks either the selected
 * or the unselected background, text color and chevron tint. The button label fills the name, and
 * a tap hands that same Filter back through the constructor callback.
 */
package com.obvonor.ui.home.home.home.filters.filters_bar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obvonor.R
import com.obvonor.databinding.LayoutHomeFiltersBarItemBinding
import com.obvonor.model.Filter
import com.obvonor.ui.MyRvAdapter

class HomeFiltersBarAdapter(
    private val onFilterClicked: (Filter) -> Unit
) : MyRvAdapter<Filter, LayoutHomeFiltersBarItemBinding>() {

    /**
     * Both states are looked up on every bind and then chosen by item.hasValue(). Because the
     * background, text color and chevron tint are all set each time, a recycled row never keeps
     * the look of the filter it showed before.
     */
    override fun bindView(
        item: Filter,
        viewBinding: LayoutHomeFiltersBarItemBinding
    ) {
        with(viewBinding)
        {
            // background
            val selectedBackground = ContextCompat.getDrawable(
                root.context, R.drawable.background_filters_bar_filter_selected)

            val unselectedBackground = ContextCompat.getDrawable(
                root.context, R.drawable.background_filters_bar_filter_unselected)

            root.background = if (item.hasValue()) selectedBackground else unselectedBackground
            // end background

            // text color
            val selectedTextColor = ContextCompat.getColor(
                root.context, R.color.filters_bar_filters_text_selected)

            val unselectedTextColor = ContextCompat.getColor(
                root.context, R.color.filters_bar_filters_text_unselected)


            val textColor = if (item.hasValue()) selectedTextColor else unselectedTextColor

            filterName.setTextColor(textColor)
            // end text color

            // chevron color
            val selectedChevronColor = ContextCompat.getColor(
                root.context, R.color.filters_bar_filters_chevron_selected)

            val unselectedChevronColor = ContextCompat.getColor(
                root.context, R.color.filters_bar_filters_chevron_unselected)

            val chevronColor = if (item.hasValue()) selectedChevronColor else unselectedChevronColor

            chevron.setColorFilter(chevronColor)
            // end chevron color

            filterName.text = item.buttonLabel
            // The listener is replaced on each bind, so it reports the item the row currently
            // shows rather than an earlier one.
            root.setOnClickListener {
                onFilterClicked(item)
            }
        }
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutHomeFiltersBarItemBinding {
        // Inflates with the parent's context and passes the parent so the row's layout params
        // resolve against it, but leaves attachment off.
        return LayoutHomeFiltersBarItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
    }
}
