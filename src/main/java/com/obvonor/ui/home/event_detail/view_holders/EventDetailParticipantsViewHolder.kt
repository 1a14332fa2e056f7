/*
 * Renders the participants section of the event detail screen, with the title and participant list
 * or a checklist in their place, depending on what the action listener reports at bind time. Click
 * listeners are wired once in init, and bind only changes visibility, texts and the list contents,
 * so the same holder can be bound again without registering duplicate listeners. Rows are drawn by
 * a nested inner adapter, which reaches the enclosing holder's action listener so that tapping a
 * registered participant can open that user.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailParticipantsBinding
import com.obvonor.databinding.LayoutParticipantBinding
import com.obvonor.model.AnonymousParticipant
import com.obvonor.model.Participant
import com.obvonor.model.RegisteredParticipant
import com.obvonor.model.event.EventDetailParticipantsSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailParticipantsViewHolder(
    private val binding: ItemEventDetailParticipantsBinding,
    private val actionListener: EventDetailActionListener
) : EventDetailAdapter.EventDetailViewHolder(binding) {
    /**
     * One row adapter lives for the life of the holder; init attaches it to the list, and each
     * bind replaces its rows through setItems.
     */
    private val participantsAdapter = ParticipantAdapter()

    init {
        binding.participantList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.participantList.adapter = participantsAdapter

        // The see-all button and the checklist both lead to the same listener call.
        binding.seeAllButton.setOnClickListener {
            actionListener.onSeeParticipants()
        }

        binding.checklist.init() {
            actionListener.onSeeParticipants()
        }
    }

    constructor(
        inflater: LayoutInflater, parent: ViewGroup,
        actionListener: EventDetailActionListener
    ) : this(
        ItemEventDetailParticipantsBinding.inflate(inflater, parent, false),
        actionListener
    )

    override fun bind(section: EventDetailSection) {
        // The cast is a precondition: binding any other section type to this holder throws
        // ClassCastException.
        val bucketSection = section as EventDetailParticipantsSection
        // The list with its title and the checklist are mutually exclusive, e.g. true shows only
        // the checklist, false shows the list and title.
        val shouldShowChecklist = actionListener.shouldShowParticipantsChecklist()
        binding.participantList.isVisible = !shouldShowChecklist
        binding.title.isVisible = !shouldShowChecklist
        binding.checklist.isVisible = shouldShowChecklist
        // This is independent of the checklist choice; an empty participant list hides the see-all
        // button in either mode.
        binding.seeAllButton.isVisible = bucketSection.item.participants.isNotEmpty()
        // A null or empty subtitle hides its view, and the text below is then set on a hidden
        // view.
        binding.subTitle.isVisible = !bucketSection.item.subTitle.isNullOrEmpty()
        binding.title.text = section.item.title
        binding.subTitle.text = section.item.subTitle
        participantsAdapter.setItems(bucketSection.item.participants)
    }

    /**
     * Declared inner so that row clicks can use the enclosing holder's actionListener.
     */
    private inner class ParticipantAdapter :
        MyRvAdapter<Participant, LayoutParticipantBinding>() {
        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ): LayoutParticipantBinding {
            return LayoutParticipantBinding.inflate(layoutInflater, parent, false)
        }

        override fun bindView(item: Participant, viewBinding: LayoutParticipantBinding) {
            // These start as null, so a participant of neither subtype ends with no name, the
            // placeholder avatar and a hidden invited-by line.
            var name: String? = null
            var avatar: String? = null
            var invitedBy: String? = null
            if (item is AnonymousParticipant) {
                name = item.guest.displayName
                avatar = item.guest.avatar
                invitedBy = item.invitation.invitedBy
                // Each branch sets both the arrow and the click listener, because a reused row
                // view keeps whatever the previous participant left there.
                viewBinding.arrow.isVisible = false
                // Clearing the listener stops a reused row from still opening the user who was
                // bound to it before.
                viewBinding.root.setOnClickListener(null)
            } else if (item is RegisteredParticipant) {
                name = item.user.display_name
                avatar = item.user.avatar
                viewBinding.arrow.isVisible = true
                viewBinding.root.setOnClickListener {
                    actionListener.onViewUser(item.user.id)
                }
            }
            Glide.with(viewBinding.root.context)
                .load(avatar)
                .placeholder(R.mipmap.user_placeholder)
                .circleCrop()
                .into(viewBinding.avatar)

            viewBinding.canceledNotRefunded.isVisible = item.cancelledNotRefunded

            viewBinding.name.text = name
            // Only anonymous participants set invitedBy, and the else branch hides the label again
            // on rows that showed it earlier.
            if (invitedBy != null) {
                viewBinding.invitedBy.text = viewBinding.root.context.getString(
                    R.string.buy_for_a_friend_participants_invited_by_label,
                    invitedBy
                )
                viewBinding.invitedBy.isVisible = true
            } else {
                viewBinding.invitedBy.isVisible = false
            }
        }
    }
}
