/*
 * Shows a tappable row that summarises interested users for a section: a title, a subtitle and a
 * round image. Tapping the row asks the listener to show those users, using the section's type.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailInterestedUsersBinding
import com.obvonor.model.event.EventDetailInterestedUsersSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailInterestedUsersViewHolder(private val binding: ItemEventDetailInterestedUsersBinding,
                                           private val actionListener: EventDetailActionListener
) : EventDetailAdapter.EventDetailViewHolder(binding) {
    constructor(inflater: LayoutInflater, parent: ViewGroup, actionListener: EventDetailActionListener) : this(
        ItemEventDetailInterestedUsersBinding.inflate(inflater, parent, false), actionListener
    )

    override fun getBinding(): ItemEventDetailInterestedUsersBinding {
        return binding
    }

    /**
     * Casts the section to EventDetailInterestedUsersSection, so any other section type throws a
     * ClassCastException.
     */
    override fun bind(section: EventDetailSection) {
        val content = (section as EventDetailInterestedUsersSection).item
        binding.title.text = content.title
        binding.subTitle.text = content.subTitle
        // circleCrop makes the loaded image round. The user placeholder is shown until the load
        // finishes.
        Glide.with(binding.root.context).load(content.icon).placeholder(R.drawable.user_placeholder).circleCrop().into(binding.image)
        // The listener is replaced on every bind, so a recycled row reports the type of the
        // content it shows now, not the content it showed before.
        binding.root.setOnClickListener {
            actionListener.onSeeInterestedUsers(content.type)
        }
    }
}
