/*
 * Binds an inclusions section to a vertical list of entries. The init block sets up the layout
 * manager, a bottom-margin decoration and one TravelInclusionsAdapter, once per holder. Each bind
 * then only hands that adapter the section's entries.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailWhatsIncludedBinding
import com.obvonor.model.event.EventDetailInclusionsSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.home.event_detail.EventDetailAdapter
import com.obvonor.ui.home.event_detail.inclusions.TravelInclusionsAdapter

class EventDetailWhatsIncludedViewHolder(private val binding: ItemEventDetailWhatsIncludedBinding) :
    EventDetailAdapter.EventDetailViewHolder(binding) {
    private val entryAdapter = TravelInclusionsAdapter()
    constructor(inflater: LayoutInflater, parent: ViewGroup) : this(
        ItemEventDetailWhatsIncludedBinding.inflate(
            inflater,
            parent,
            false
        )
    )

    init {
        binding.entries.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        // This runs in init rather than in bind, so the margin is not added again on every rebind.
        // getDimension returns pixels as a float, which toInt truncates.
        binding.entries.addItemDecoration(MarginItemDecoration(bottom = binding.root.context.resources.getDimension(R.dimen.margin_small).toInt()))
        binding.entries.adapter = entryAdapter
    }

    override fun bind(section: EventDetailSection) {
        // If the section is not an EventDetailInclusionsSection, this cast throws
        // ClassCastException.
        val inclusionsSection = section as EventDetailInclusionsSection
        entryAdapter.setItems(inclusionsSection.item.entries)
    }
}
