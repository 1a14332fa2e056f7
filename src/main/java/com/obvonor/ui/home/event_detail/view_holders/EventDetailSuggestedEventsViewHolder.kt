/*
 * Shows a suggested-events carousel on an event detail page: a title and description parsed from
 * HTML, above a horizontal, page-snapping list of event cards. Each holder builds one
 * SuggestedEventsAdapter and reuses it across binds. Each bind registers the adapter in the shared
 * adapters map under the bound section, then updates the list's padding, overscroll and cards.
 * Card taps are logged to AnalyticsService and sent on to onViewEvent, and follow toggles go to
 * onFollowOrUnfollowEvent.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.ItemEventDetailSuggestedEventsBinding
import com.obvonor.model.event.EventDetailSection
import com.obvonor.model.event.EventDetailSuggestedEventsSection
import com.obvonor.ui.commons.NestedRecyclerViewHolder
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter
import com.obvonor.ui.home.suggested_events.SuggestedEventsAdapter
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.widgets.toDp

class EventDetailSuggestedEventsViewHolder(private val binding: ItemEventDetailSuggestedEventsBinding,
                                           userId: String,
                                           private val eventDetailActionListener: EventDetailActionListener,
                                           private val adapters: MutableMap<EventDetailSuggestedEventsSection, RecyclerView.Adapter<*>>) :
    EventDetailAdapter.EventDetailViewHolder(binding), NestedRecyclerViewHolder {
    /**
     * Logging runs before onViewEvent, and only the card descriptor's eventId is passed on.
     */
    private val adapter = SuggestedEventsAdapter( { eventCard, position ->
        AnalyticsService.logSuggestedItemClicked(eventCard, position, "suggested-items-event-detail")
        val eventId = eventCard.descriptor.eventId
        eventDetailActionListener.onViewEvent(eventId) }, eventDetailActionListener::onFollowOrUnfollowEvent)
    constructor(inflater: LayoutInflater,
                parent: ViewGroup,
                userId: String,
                eventDetailActionListener: EventDetailActionListener,
                adapters: MutableMap<EventDetailSuggestedEventsSection, RecyclerView.Adapter<*>>) : this(
        ItemEventDetailSuggestedEventsBinding.inflate(inflater,
            parent,
            false),
        userId,
        eventDetailActionListener,
        adapters)

    /**
     * This is read during construction, before any bind has shrunk it, so later binds with several
     * cards can restore the layout's own right padding.
     */
    private val originalPaddingRight = binding.list.paddingRight

    init {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // Snaps the list so that one card comes to rest in place after each fling or drag.
        PagerSnapHelper().attachToRecyclerView(binding.list)
    }

    override fun bind(section: EventDetailSection) {
        val suggestedEventsSection = section as EventDetailSuggestedEventsSection
        // Each bind stores this holder's adapter under the section key. A section shown again
        // after recycling then maps to whichever holder bound it last.
        adapters[section] = adapter
        binding.title.text = HtmlCompat.fromHtml(suggestedEventsSection.item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.description.text = HtmlCompat.fromHtml(suggestedEventsSection.item.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val eventCards = suggestedEventsSection.item.items
        // With exactly one card, the right padding shrinks to 2dp so no room is kept for a next
        // card. Otherwise the list's original right padding is restored.
        binding.list.setPadding(
            binding.list.paddingLeft,
            binding.list.paddingTop,
            if (eventCards.size == 1) 2.toDp else originalPaddingRight,
            binding.list.paddingBottom)
        // Only size 1 is special-cased. With 0 cards, or with 3 cards, the list keeps
        // originalPaddingRight and OVER_SCROLL_ALWAYS.
        binding.list.overScrollMode = if (eventCards.size == 1) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
        adapter.items = eventCards
    }

    /**
     * Exposes the inner horizontal list through NestedRecyclerViewHolder.
     */
    override fun getNestedRecyclerView(): RecyclerView {
        return binding.list
    }
}
