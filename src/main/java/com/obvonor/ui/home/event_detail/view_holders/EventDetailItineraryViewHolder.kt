/*
 * Shows an event's itinerary as a titled vertical list of stops with a discover button. An inner
 * adapter draws each stop and links consecutive stops with a connecting line. The list's layout
 * manager and adapter are set up once, in init, and each bind only replaces the stops and the
 * button action. The discover button passes the whole itinerary to the action listener.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.ItemEventDetailItineraryBinding
import com.obvonor.databinding.ItemEventDetailItineraryStopBinding
import com.obvonor.model.event.EventDetailItineraryEntry
import com.obvonor.model.event.EventDetailItinerarySection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailItineraryViewHolder(private val binding: ItemEventDetailItineraryBinding,
                                     private val eventDetailActionListener: EventDetailActionListener
) : EventDetailAdapter.EventDetailViewHolder(binding) {

    /**
     * Declared inner so it can belong to this holder. Each stop row shows its title and subtitle.
     */
    private inner class StopsAdapter : MyRvAdapter<EventDetailItineraryEntry, ItemEventDetailItineraryStopBinding>() {
        override fun bindView(item: EventDetailItineraryEntry, viewBinding: ItemEventDetailItineraryStopBinding) {
            viewBinding.stopTitle.text = item.title
            viewBinding.stopDescription.text = item.subTitle
            // Only the stop whose index is lastIndex hides its line. For example, with three
            // stops, indices 0 and 1 show a line and index 2 does not, so no line trails past the
            // final stop.
            viewBinding.line.visibility = if (items.indexOf(item) != items.lastIndex) View.VISIBLE else View.GONE
        }

        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): ItemEventDetailItineraryStopBinding {
            // Passes attachToParent straight through, so MyRvAdapter decides whether the row is
            // attached to the parent when it is inflated.
            return ItemEventDetailItineraryStopBinding.inflate(layoutInflater, parent, attachToParent)
        }
    }

    private val stopsAdapter = StopsAdapter()

    /**
     * Runs once when the holder is created. Rebinding never creates a new adapter; it just hands
     * stopsAdapter a new list.
     */
    init {
        binding.stops.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.stops.adapter = stopsAdapter
    }
    constructor(inflater: LayoutInflater, parent: ViewGroup, eventDetailActionListener: EventDetailActionListener) : this(
        ItemEventDetailItineraryBinding.inflate(inflater, parent, false), eventDetailActionListener
    )

    override fun getBinding(): ItemEventDetailItineraryBinding {
        return binding
    }

    override fun bind(section: EventDetailSection) {
        // Throws a ClassCastException unless the section is an EventDetailItinerarySection.
        val content = (section as EventDetailItinerarySection).item
        binding.title.text = content.title
        stopsAdapter.setItems(content.itinerary)
        // The listener is set again on every bind. It captures the current itinerary, so a
        // recycled holder never sends a stale list.
        binding.discoverButton.setOnClickListener {
            eventDetailActionListener.onDiscoverItinerary(content.itinerary)
        }
    }
}
