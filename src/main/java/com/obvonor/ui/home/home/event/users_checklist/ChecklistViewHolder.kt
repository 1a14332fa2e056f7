/*
 * Fills one row of the participant checklist. It picks a presence icon from the status, then takes
 * the name, avatar and optional inviter from whichever kind of participant it is. Glide loads the
 * avatar as a circle with a placeholder. Every view it touches is set on each call, so a recycled
 * row keeps nothing from its previous participant.
 */
package com.obvonor.ui.home.home.event.users_checklist

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutUsersChecklistItemBinding
import com.obvonor.model.AnonymousParticipant
import com.obvonor.model.Participant
import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.model.RegisteredParticipant

class ChecklistViewHolder(private val binding: LayoutUsersChecklistItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(participant: Participant) {
        // Unknown maps to an empty drawable instead of skipping the call, so a reused holder never
        // keeps the previous participant's tick or cross.
        binding.check.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
            when(participant.presenceStatus) {
                ParticipantPresenceStatus.ShowedUp -> R.drawable.ic_check
                ParticipantPresenceStatus.NotShowedUp -> R.drawable.ic_users_checklist_not_showed
                ParticipantPresenceStatus.Unknown -> R.drawable.empty_view
            }
        ))

        // Only anonymous guests carry an inviter. Registered users get null in that slot, and any
        // other participant type yields three nulls.
        val (userName, avatar, invitedBy) = when (participant) {
            is AnonymousParticipant -> Triple(
                participant.guest.displayName,
                participant.guest.avatar,
                participant.invitation.invitedBy
            )
            is RegisteredParticipant -> Triple(
                participant.user.display_name,
                participant.user.avatar,
                null
            )
            else -> Triple(null, null, null)
        }

        binding.participantName.text = userName

        // The label is hidden explicitly because a recycled row may still show an inviter from an
        // earlier bind.
        if (invitedBy == null)
            binding.invitedBy.visibility = View.GONE
        else {
            binding.invitedBy.text = binding.root.context.getString(R.string.buy_for_a_friend_participants_invited_by_label, invitedBy)
            binding.invitedBy.visibility = View.VISIBLE
        }

        Glide.with(binding.root.context)
            .load(avatar)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(binding.avatar)
    }
}
