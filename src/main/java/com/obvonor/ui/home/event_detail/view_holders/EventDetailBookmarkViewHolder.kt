/*
 * Binds a bookmark section: an HTML title and text, a circle-cropped icon, and a pair of follow
 * and unfollow buttons. The holder keeps no follow state of its own. It reads the state from the
 * action listener on every bind, and a click on either button swaps which button shows, then asks
 * the listener to toggle following.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailBookmarkBinding
import com.obvonor.model.event.EventDetailBookmarkSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailBookmarkViewHolder(
    private val binding: ItemEventDetailBookmarkBinding,
    private val eventDetailActionListener: EventDetailActionListener
) : EventDetailAdapter.EventDetailViewHolder(binding) {

    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        eventDetailActionListener: EventDetailActionListener
    ) : this(
            ItemEventDetailBookmarkBinding.inflate(inflater, parent, false),
            eventDetailActionListener
    )

    override fun bind(section: EventDetailSection) {

        // The cast throws ClassCastException if the adapter binds any other section type to this
        // holder.
        section as EventDetailBookmarkSection
        binding.title.text = HtmlCompat.fromHtml(section.item.title, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        binding.text.text = HtmlCompat.fromHtml(section.item.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)

        // The placeholder shows while the icon loads.
        Glide.with(binding.root.context)
                .load(section.item.icon)
                .circleCrop()
                .placeholder(R.drawable.user_placeholder)
                .into(binding.image)

        // Both buttons share this handler. It swaps the buttons using the status read before
        // onFollowEvent runs, so the new state shows at once. For example, a status of false
        // reveals the unfollow button, and then the listener is told.
        val onButtonClick: (View) -> Unit = {
            setUpButtons(!eventDetailActionListener.getEventFollowStatus())
            eventDetailActionListener.onFollowEvent()
        }

        binding.followButton.setOnClickListener(onButtonClick)
        binding.unfollowButton.setOnClickListener(onButtonClick)

        setUpButtons(eventDetailActionListener.getEventFollowStatus())
    }

    /**
     * Only one of the pair is visible at a time: a followed event shows unfollow, and an
     * unfollowed one shows follow.
     */
    private fun setUpButtons(isFollowed: Boolean) {
        binding.followButton.visibility = if (isFollowed) View.GONE else View.VISIBLE
        binding.unfollowButton.visibility = if (isFollowed) View.VISIBLE else View.GONE
    }
}
