/*
 * Binds one organizer card: the profile header, the follow button, the description and the rating
 * stats. It does this through the bindView and inflater hooks of MyPaginatingRvAdapter. The host
 * must set event, lifecycleOwner, userId and listener before any card binds. Clicks go out through
 * Listener, so the host decides where to navigate.
 */
package com.obvonor.ui.home.home.event.sections.cohost.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.obvonor.databinding.LayoutItemOrganizersReviewBinding
import com.obvonor.model.Event
import com.obvonor.model.EventOrganizer
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.home.home.event.EventDetailViewModel
import com.obvonor.ui.home.home.event.sections.organizer_view.layoutFollowButton

class ReviewOrganizersAdapter(var viewModel: EventDetailViewModel): MyPaginatingRvAdapter<EventOrganizer,LayoutItemOrganizersReviewBinding>() {
    var listener: Listener? = null

    /**
     * The signed-in user's id, compared with each organizer's id to turn off actions on the user's
     * own card.
     */
    var userId: String= ""
    /**
     * The lateinit fields throw UninitializedPropertyAccessException if a card binds before the
     * host assigns them.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var event: Event
    override fun bindView(item: EventOrganizer, viewBinding: LayoutItemOrganizersReviewBinding) {
        val orgView = viewBinding.organizerView.organizerView
        orgView.layout(item)
        // When a follow call succeeds, the event is reloaded through updateEvent with the stored
        // event's id.
        viewBinding.organizerView.followOrganizer.layoutFollowButton(
            item,
            viewModel,
            lifecycleOwner,
            ObvonorObserver(onSuccess = { viewModel.updateEvent(event.id, false) })
        )

        // Views are recycled, so the else branch must clear the click listener and clickability
        // left over from a card bound earlier.
        if (userId != item.id) {
            viewBinding.root.setOnClickListener {
                listener?.didSelectItem(item)
            }
        } else {
            viewBinding.root.setOnClickListener(null)
            viewBinding.root.isClickable = false
        }
        // The follow button is hidden on the current user's own card
        viewBinding.organizerView.followOrganizer.apply {
            visibility = if (userId!= item.id) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        viewBinding.hostDescription.text = item.description
        // The stats and read-all taps skip the own-id check, so any filtering is left to the
        // listener.
        viewBinding.reviewsStats.setOnClickListener {
            listener?.didSelectReviewsForItem(item)
        }
        viewBinding.readAll.setOnClickListener {
            listener?.didSelectReviewsForItem(item)
        }
        viewBinding.reviewsStats.init(item.rating.average, item.rating.distribution )
    }

    interface Listener {
        fun didSelectItem(item: EventOrganizer)
        fun didSelectReviewsForItem(item: EventOrganizer)
    }

    /**
     * The base adapter calls this hook to create each card's binding.
     */
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutItemOrganizersReviewBinding {
        return LayoutItemOrganizersReviewBinding.inflate(layoutInflater, parent, attachToParent )
    }
}
