/*
 * Shows compact event cards in a RecyclerView and updates them with DiffUtil. Setting items diffs
 * the new list against the current one and dispatches only the changed rows. Each card's view
 * holder passes clicks up with the item's position and hands follow toggles straight to the
 * caller.
 */
package com.obvonor.ui.home.suggested_events

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardItem
import com.obvonor.model.Item
import com.obvonor.widgets.EventCardViewHolder

class SuggestedEventsAdapter(
    private val onItemClicked: (EventCardItem, Int) -> Unit,
    private val onFollowOrUnfollow: (EventCard) -> Unit,
) : RecyclerView.Adapter<EventCardViewHolder>() {

    /**
     * The diff runs while field still holds the old list, and field is replaced before
     * dispatching, so any rebinds the dispatch triggers read the new list.
     */
    var items : List<EventCardItem> = emptyList()
        set(value) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    private inner class DiffCallback(
        private val oldList : List<EventCardItem>,
        private val newList : List<EventCardItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match on the event id, so a card whose content changed is the same row.
            return oldList[oldItemPosition].descriptor.eventId == newList[newItemPosition].descriptor.eventId
        }

        /**
         * Relies on EventCardItem equality, so a change in any compared field redraws the card in
         * place.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

    }

    override fun onBindViewHolder(holder: EventCardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventCardViewHolder {
        // The position is looked up when the click happens, using indexOf: it finds the first
        // equal item and gives -1 if the item is no longer in items.
        return EventCardViewHolder(
            EventCardViewHolder.inflate(parent),
            { item: Item -> onItemClicked(item as EventCardItem, items.indexOf(item)) },
            onFollowOrUnfollow,
            isCompact = true
        )
    }

    override fun getItemCount(): Int = items.size

}
