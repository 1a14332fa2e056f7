/*
 * A RecyclerView adapter for co-host rows built on MyPaginatingRvAdapter. It reuses the general
 * organizer layout and hides the parts that co-host rows do not use. Each bound row shows the
 * organizer's avatar, display name and average rating. A row tap goes to the optional listener,
 * which is read at click time, so it can be set after the adapter is created.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.OrganizerViewBinding
import com.obvonor.model.EventOrganizer
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.widgets.rating_bars.StaticRatingBar

class EventDetailCoHostsAdapter : MyPaginatingRvAdapter<EventOrganizer, OrganizerViewBinding>() {

    /**
     * A generic callback interface; this adapter uses it with EventOrganizer.
     */
    interface Listener<T> {
        fun onHostClicked(item: T)
    }

    /**
     * Stays null unless set; with no listener, row taps do nothing.
     */
    var listener: Listener<EventOrganizer>? = null

    override fun inflater(
        parent: ViewGroup, attachToParent: Boolean, layoutInflater: LayoutInflater
    ): OrganizerViewBinding {
        val v = OrganizerViewBinding.inflate(
            layoutInflater, parent, attachToParent
        )

        // These views are hidden once, when the row is inflated. bindView never shows them again,
        // so recycled rows keep them hidden.
        listOf(
            v.badge,
            v.hostHeader,
            v.crewDetailsContainer,
            v.crewMembersLabel
        ).forEach {
            it.visibility = View.GONE
        }
        return v
    }

    override fun bindView(item: EventOrganizer, viewBinding: OrganizerViewBinding) {
        // The placeholder image shows while the avatar loads. The image is center-cropped and then
        // clipped to a circle.
        Glide.with(viewBinding.avatar)
            .load(item.avatar)
            .placeholder(R.mipmap.user_placeholder)
            .centerCrop()
            .circleCrop()
            .into(viewBinding.avatar)

        viewBinding.hostName.text = item.display_name

        StaticRatingBar.setRating(viewBinding.ratingBar, item.rating.average)

        // The listener gets the item bound to this row when it is tapped.
        viewBinding.root.setOnClickListener {
            listener?.onHostClicked(item)
        }
    }

}
