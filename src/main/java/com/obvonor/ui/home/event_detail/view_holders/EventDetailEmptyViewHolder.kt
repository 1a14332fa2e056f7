/*
 * Shows an empty row in the event detail list. Binding does nothing, so the row always displays
 * the inflated layout unchanged, whichever section it is given.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.ItemEventDetailEmptyBinding
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailEmptyViewHolder(private val binding: ItemEventDetailEmptyBinding
) : EventDetailAdapter.EventDetailViewHolder(binding) {

    constructor(inflater: LayoutInflater, parent: ViewGroup) : this(
        ItemEventDetailEmptyBinding.inflate(inflater, parent, false)
    )

    override fun getBinding(): ItemEventDetailEmptyBinding {
        return binding
    }

    override fun bind(section: EventDetailSection) {}
}
