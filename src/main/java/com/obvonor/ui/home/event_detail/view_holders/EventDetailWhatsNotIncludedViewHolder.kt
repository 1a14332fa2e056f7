/*
 * Turns an inclusions section into a single tappable row. bind writes no section data into the
 * views. It only installs a click listener that passes the section's entries to
 * onWhatsNotIncluded.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.ItemEventDetailWhatsNotIncludedBinding
import com.obvonor.model.event.EventDetailInclusionsSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailWhatsNotIncludedViewHolder(private val binding: ItemEventDetailWhatsNotIncludedBinding,
                                            private val eventDetailActionListener: EventDetailActionListener
) :
    EventDetailAdapter.EventDetailViewHolder(binding) {
    constructor(inflater: LayoutInflater,
                parent: ViewGroup,
                eventDetailActionListener: EventDetailActionListener
                ) : this(
        ItemEventDetailWhatsNotIncludedBinding.inflate(
            inflater,
            parent,
            false
        ), eventDetailActionListener
    )

    override fun bind(section: EventDetailSection) {
        val inclusionsSection = section as EventDetailInclusionsSection
        // The listener is replaced on each bind, so after recycling a tap reports the entries of
        // the most recently bound section. The as cast on the line above smart-casts section here.
        binding.root.setOnClickListener { eventDetailActionListener.onWhatsNotIncluded(section.item.entries) }
    }
}
