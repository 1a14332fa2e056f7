/*
 * Shows an event's detail page as a vertical list of typed sections, with one view holder class
 * per section type. Assigning sections diffs the new list against the old one and dispatches only
 * the changed rows. Each section type's enum ordinal serves as the view type, and
 * onCreateViewHolder maps it back to a holder class. Holders that contain a nested list have their
 * scroll state saved and restored per position through NestedRecyclerViewStateSaver. The shared
 * suggestedEventsAdapters map goes to suggested-events holders, and notifyEventChanged later walks
 * it to patch follow data in place.
 */
package com.obvonor.ui.home.event_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.obvonor.model.EventCard
import com.obvonor.model.event.EventDetailBookmarkSection
import com.obvonor.model.event.EventDetailPricingOptionsSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.model.event.EventDetailSectionType
import com.obvonor.model.event.EventDetailSuggestedEventsSection
import com.obvonor.ui.commons.NestedRecyclerViewHolder
import com.obvonor.ui.commons.NestedRecyclerViewStateSaver
import com.obvonor.ui.home.event_detail.view_holders.EventDetailBookmarkViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailCountdownViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailDescriptionViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailDisclaimerViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailDividerDashesViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailEmptyViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailGalleryViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailInterestedUsersViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailItineraryViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailLinkedTalksViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailOrganizersViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailOtherDeparturesViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailParticipantsViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailPricingViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailPromoViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailSeatsViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailSuggestedEventsViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailWhatsIncludedViewHolder
import com.obvonor.ui.home.event_detail.view_holders.EventDetailWhatsNotIncludedViewHolder

class EventDetailAdapter(
        private val userId: String,
        private val eventDetailActionListener: EventDetailActionListener
) : RecyclerView.Adapter<EventDetailAdapter.EventDetailViewHolder>(), NestedRecyclerViewStateSaver {

    /**
     * Maps each suggested-events section to the inner adapter for its items. notifyEventChanged
     * uses one index for both key.item.items and the value adapter, so the two must stay aligned.
     */
    val suggestedEventsAdapters: MutableMap<EventDetailSuggestedEventsSection, RecyclerView.Adapter<*>> = mutableMapOf()
    var sections: List<EventDetailSection> = listOf()
        set(value) {
            // The diff must be computed before field is replaced. Assigning first would diff the
            // new list against itself and dispatch no changes. The diff runs synchronously on the
            // thread that sets the property.
            val diffResult = DiffUtil.calculateDiff(SectionDiffCallback(field, value))
            field = value
            // Dispatch comes after the assignment because the notified RecyclerView calls
            // getItemCount and onBindViewHolder, and both read sections.
            diffResult.dispatchUpdatesTo(this)
        }

    override fun onBindViewHolder(holder: EventDetailViewHolder, position: Int) {
        holder.bind(sections[position])
        // Scroll state is keyed by adapter position. A recycled holder bound at a new position
        // therefore gets that position's saved offset, not its previous one.
        if (holder is NestedRecyclerViewHolder) {
            attachStateListener(holder.getNestedRecyclerView(), position)
            restoreScrollState(holder.getNestedRecyclerView(), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType, so values()[viewType] recovers the
        // same enum constant. Any type without its own branch falls through to the empty holder.
        return when (EventDetailSectionType.values()[viewType]) {
            EventDetailSectionType.Promo -> EventDetailPromoViewHolder(inflater, parent)
            EventDetailSectionType.DividerDashes -> EventDetailDividerDashesViewHolder(inflater, parent)
            EventDetailSectionType.Description -> EventDetailDescriptionViewHolder(inflater, parent)
            EventDetailSectionType.PricingOptions -> EventDetailPricingViewHolder(inflater, parent, eventDetailActionListener)
            EventDetailSectionType.Itinerary -> EventDetailItineraryViewHolder(inflater, parent, eventDetailActionListener)
            EventDetailSectionType.WhatsIncluded -> EventDetailWhatsIncludedViewHolder(inflater, parent)
            EventDetailSectionType.Participants -> EventDetailParticipantsViewHolder(inflater, parent, eventDetailActionListener)
            EventDetailSectionType.WhatsNotIncluded -> EventDetailWhatsNotIncludedViewHolder(inflater, parent, eventDetailActionListener)
            EventDetailSectionType.Organizers -> EventDetailOrganizersViewHolder(inflater, parent, eventDetailActionListener)
            EventDetailSectionType.InterestedUsers -> EventDetailInterestedUsersViewHolder(inflater, parent, eventDetailActionListener)
            EventDetailSectionType.Disclaimer -> EventDetailDisclaimerViewHolder(inflater, parent)
            EventDetailSectionType.OtherDepartures -> EventDetailOtherDeparturesViewHolder(inflater, parent, eventDetailActionListener)
            EventDetailSectionType.Gallery -> EventDetailGalleryViewHolder(inflater, parent, eventDetailActionListener)
            EventDetailSectionType.Bookmark -> EventDetailBookmarkViewHolder(inflater, parent, eventDetailActionListener)
            // This is the only holder that receives the user id and the shared adapter map.
            EventDetailSectionType.SuggestedEvents -> EventDetailSuggestedEventsViewHolder(
                    inflater,
                    parent,
                    userId,
                    eventDetailActionListener,
                    suggestedEventsAdapters
            )
            EventDetailSectionType.Seats -> EventDetailSeatsViewHolder(inflater, parent)
            EventDetailSectionType.Countdown -> EventDetailCountdownViewHolder(inflater, parent)
            EventDetailSectionType.LinkedTalks -> EventDetailLinkedTalksViewHolder(inflater, parent, eventDetailActionListener)
            else -> EventDetailEmptyViewHolder(inflater, parent)
        }
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is only a runtime key between this method and onCreateViewHolder, so it is
        // never persisted.
        return sections[position].type.ordinal
    }

    /**
     * For each suggested-events section, finds the first item with the changed event's id, copies
     * followers and following onto its descriptor, and rebinds only that row of the inner adapter.
     * For example, if the event is at index 3 in one carousel and missing from another, only row 3
     * of the first inner adapter is notified.
     */
    fun notifyEventChanged(changedEvent: EventCard) {
        suggestedEventsAdapters.forEach {
            // indexOfFirst gives -1 when the event is absent; takeIf turns that into null, and
            // return@forEach skips to the next section.
            val index = it.key.item.items.indexOfFirst { it.descriptor.eventId == changedEvent.eventId }
                    .takeIf { it > -1 } ?: return@forEach

            // The descriptor is changed in place rather than replaced, so the outer sections diff
            // never sees the change. Only the inner notify below refreshes the row.
            with(it.key.item.items[index].descriptor) {
                followers = changedEvent.followers
                following = changedEvent.following
            }

            it.value.notifyItemChanged(index)
        }
    }

    private class SectionDiffCallback(
            private val oldList: List<EventDetailSection>,
            private val newList: List<EventDetailSection>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity is the section type alone. A section that keeps its type but carries new data
         * is treated as updated in place, not removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].type == newList[newItemPosition].type
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Bookmark and pricing sections are always rebound
            return when (newItem) {
                is EventDetailBookmarkSection -> false
                is EventDetailPricingOptionsSection -> false
                else -> oldItem == newItem
            }
        }
    }

    /**
     * Base holder for every section row. bind does nothing by default, so a holder that does not
     * override it leaves its layout untouched for any section.
     */
    open class EventDetailViewHolder(private val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Each holder narrows this to the binding of its own layout.
         */
        open fun getBinding(): ViewBinding = viewBinding

        open fun bind(section: EventDetailSection) {}
    }
}
