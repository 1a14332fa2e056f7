/*
 * Shows radius options as chips labeled in km. The chip equal to selectedValue is drawn white on
 * the selected background, and the rest are drawn unselected. Taps only report the option to
 * clickListener, and the highlight moves when the owner assigns selectedValue.
 */
package com.obvonor.ui.home.home.filters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obvonor.R
import com.obvonor.databinding.LayoutRadiusOptionBinding
import com.obvonor.model.FilterValue
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.setTextColorRes

class ProximityValueAdapter(
    private val clickListener: (FilterValue) -> Unit
): MyRvAdapter<FilterValue, LayoutRadiusOptionBinding>(){

    /**
     * Assigning redraws all chips, and null leaves every chip unselected.
     */
    var selectedValue: FilterValue? = null
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun bindView(item: FilterValue, viewBinding: LayoutRadiusOptionBinding) {
        with(viewBinding) {
            // A label of 10 renders as 10 km.
            root.text = item.label + " km"
            // Compares with equals, not identity.
            if (selectedValue == item) {
                root.setTextColorRes(R.color.white)
                root.setBackgroundResource(R.drawable.background_calendar_day)
            } else {
                root.setTextColorRes(R.color.text_bold)
                root.setBackgroundResource(R.drawable.background_radius_unselected)
            }
            root.setOnClickListener {
                clickListener(item)
            }
        }
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutRadiusOptionBinding {
        return LayoutRadiusOptionBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
