/*
 * Shows a section of suggested events as a horizontally swiping carousel inside an outer list row.
 * bindView sets the section's title and description and hands the section's items to one shared
 * inner SuggestedEventsAdapter. It then attaches the state listener and restores the inner list's
 * scroll state, keyed by the row's position. notifyEventChanged applies follow changes and looks
 * only at the first section.
 */
package com.obvonor.ui.home.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutSuggestedEventsContainerBinding
import com.obvonor.model.EventCard
import com.obvonor.model.Item
import com.obvonor.model.SuggestedEventsSection
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.commons.NestedRecyclerViewStateSaver
import com.obvonor.ui.home.suggested_events.SuggestedEventsAdapter

class HomeSuggestedEventsAdapter(
    onItemClicked: (Item, Int) -> Unit,
    onFollowOrUnfollow: (descriptor: EventCard) -> Unit
) :
    MyRvAdapter<SuggestedEventsSection, LayoutSuggestedEventsContainerBinding>(),
    NestedRecyclerViewStateSaver {

    /**
     * One inner adapter is shared by every row this adapter binds, so binding a row replaces the
     * items it shows.
     */
    private val adapter = SuggestedEventsAdapter(onItemClicked, onFollowOrUnfollow)

    override fun bindView(
        item: SuggestedEventsSection,
        viewBinding: LayoutSuggestedEventsContainerBinding
    ) {
        viewBinding.title.text = item.title
        viewBinding.description.text = item.description
        viewBinding.list.adapter = adapter.apply {
            items = item.items
        }
        // The row's index in this adapter's items is the key passed to both state-saver calls.
        val itemPosition = items.indexOf(item)
        attachStateListener(viewBinding.list, itemPosition)
        restoreScrollState(viewBinding.list, itemPosition)
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutSuggestedEventsContainerBinding =
        LayoutSuggestedEventsContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // Snapping makes each swipe settle on a single card.
            PagerSnapHelper().attachToRecyclerView(this.list)
            list.layoutManager =
                LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        }

    fun notifyEventChanged(changedEvent: EventCard) {
        if (itemCount == 0) {
            return
        }
        // Only the first section's items are searched. A matching descriptor is updated in place,
        // and the shared inner adapter rebinds that one card.
        val index = items[0].items.indexOfFirst { item ->
            item.descriptor.eventId == changedEvent.eventId
        }.let { if (it < 0) null else it }
        if (index != null) {
            (items[0].items[index]).descriptor.let {
                it.followers = changedEvent.followers
                it.following = changedEvent.following
            }
            this.adapter.notifyItemChanged(index)
        }
    }
}
