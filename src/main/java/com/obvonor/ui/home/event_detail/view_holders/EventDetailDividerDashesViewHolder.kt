/*
 * Shows a static dashed divider row in the event detail list. It has no data to bind, so the
 * inflated layout alone decides what appears.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.ItemEventDetailDividerDashesBinding
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailDividerDashesViewHolder(private val binding: ItemEventDetailDividerDashesBinding
) : EventDetailAdapter.EventDetailViewHolder(binding) {

    constructor(inflater: LayoutInflater, parent: ViewGroup) : this(
        ItemEventDetailDividerDashesBinding.inflate(inflater, parent, false)
    )

    override fun getBinding(): ItemEventDetailDividerDashesBinding {
        return binding
    }

    /**
     * Left empty on purpose, because the divider looks the same for every section passed in.
     */
    override fun bind(section: EventDetailSection) {
    }
}
