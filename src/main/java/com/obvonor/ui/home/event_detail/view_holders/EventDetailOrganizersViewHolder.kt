/*
 * Shows the organizers section of an event: a title, a subtitle, a vertical list of hosts and,
 * only when the section has a crew, a crew card with a join button. bind casts the section and
 * gives the hosts to the inner adapter, then either sets up the crew card or leaves it hidden. The
 * inner adapter binds each host row with a name, an avatar, a rating and a follow button. Taps go
 * to the shared EventDetailActionListener, which also supplies the current user id used to hide
 * the follow button on the user's own row.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailOrganizersBinding
import com.obvonor.databinding.ItemEventDetailOrganizersEntryBinding
import com.obvonor.model.EventOrganizer
import com.obvonor.model.event.EventDetailOrganizersSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter
import com.obvonor.widgets.rating_bars.StaticRatingBar

class EventDetailOrganizersViewHolder(
    private val binding: ItemEventDetailOrganizersBinding,
    private val eventDetailActionListener: EventDetailActionListener
) : EventDetailAdapter.EventDetailViewHolder(binding) {
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        eventDetailActionListener: EventDetailActionListener
    ) : this(
        ItemEventDetailOrganizersBinding.inflate(inflater, parent, false),
        eventDetailActionListener
    )

    override fun getBinding() = binding

    override fun bind(section: EventDetailSection) {
        // Any other section type throws ClassCastException here; after it, section.item is the
        // organizers data.
        section as EventDetailOrganizersSection

        binding.title.text = section.item.title
        binding.subTitle.text = section.item.subTitle

        hostAdapter.setItems(section.item.organizers)

        // Hidden first because holders are recycled: a section without a crew must not keep a card
        // that was shown for an earlier section with one.
        binding.crewCard.visibility = View.GONE
        section.item.crew?.let { crew ->
            binding.crewView.layout(crew.crew)
            // Sets the button from the joined flag as it stood at bind time.
            initCrewJoinButton(crew.joined)

            binding.joinCrewButton.setOnClickListener {
                eventDetailActionListener.onJoinCrew(crew)
                // Right after notifying the listener, redraws the button as the opposite of that
                // bind-time flag, without waiting for new data.
                initCrewJoinButton(!crew.joined)
            }

            binding.crewView.setOnClickListener {
                eventDetailActionListener.onViewCrew(crew.crew)
            }

            binding.crewCard.visibility = View.VISIBLE
        }
    }

    /**
     * The two states take their labels from string resources: the crew join label and the common
     * exit label.
     */
    private fun initCrewJoinButton(joined: Boolean) {
        binding.joinCrewButton.init(
            joined,
            followText = binding.root.context.getString(R.string.crew_join_label),
            unfollowText = binding.root.context.getString(R.string.common_labels_exit)
        )
    }

    /**
     * Must stay above the init block, which reads this field; initializers run in declaration
     * order.
     */
    private val hostAdapter = HostAdapter()

    init {
        binding.hosts.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Puts a small bottom margin between host rows, truncated from float pixels to an int.
        binding.hosts.addItemDecoration(
            MarginItemDecoration(
                bottom = binding.root.context.resources.getDimension(R.dimen.margin_small).toInt()
            )
        )

        binding.hosts.adapter = hostAdapter
    }

    private inner class HostAdapter :
        MyRvAdapter<EventOrganizer, ItemEventDetailOrganizersEntryBinding>() {
        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ) = ItemEventDetailOrganizersEntryBinding.inflate(layoutInflater, parent, attachToParent)

        override fun bindView(
            item: EventOrganizer,
            viewBinding: ItemEventDetailOrganizersEntryBinding
        ) {
            viewBinding.name.text = item.display_name

            Glide.with(viewBinding.root.context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.user_placeholder)
                .into(viewBinding.avatar)

            // Follow button section
            val showFollowButton = eventDetailActionListener.getUserId() != item.id
            // Hidden when the row's id equals the id the listener reports for the current user,
            // e.g. ids 42 and 42 give GONE.
            viewBinding.followButton.visibility = if (showFollowButton) View.VISIBLE else View.GONE
            viewBinding.followButton.init(item.following)
            viewBinding.followButton.setOnClickListener {
                eventDetailActionListener.onFollowHost(item)
                // Shows the opposite of item.following as read at bind time; the item itself is
                // not changed here.
                viewBinding.followButton.init(!item.following)
            }

            // Click on the row
            viewBinding.root.setOnClickListener {
                // The row click passes only the host's id; the follow button handles its own
                // click.
                eventDetailActionListener.onViewUser(item.id)
            }

            // Draws the host's average rating into the static rating bar.
            StaticRatingBar.setRating(viewBinding.rating, item.rating.average)
        }
    }
}
