/*
 * Shows a fixed list of organizer stats through the base adapter. The list given to the
 * constructor is set once. Each row inflates its own binding, and bindView puts the item into the
 * binding's stat variable for the layout to display.
 */
package com.obvonor.ui.home.home.event

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.LayoutOrganizerStatsBinding
import com.obvonor.model.OrganizerStats
import com.obvonor.ui.MyRvAdapter

class StatsListAdapter(stats : List<OrganizerStats>) : MyRvAdapter<OrganizerStats, LayoutOrganizerStatsBinding>() {

    init {
        setItems(stats)
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutOrganizerStatsBinding {
        return LayoutOrganizerStatsBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun bindView(item: OrganizerStats, viewBinding: LayoutOrganizerStatsBinding) {
        viewBinding.stat = item
    }
}
