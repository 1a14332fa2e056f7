/*
 * Binds event participants into recycled rows, handling anonymous guests and registered users
 * differently. Anonymous rows show only name, avatar and inviter, with no follow button, arrow or
 * click action. Registered rows for anyone other than the signed-in `user` get a follow button and
 * a tap action, passing the participant's user to the `follow` and `detail` callbacks. Because
 * rows are recycled, each branch sets the visibility of the views it controls. `refreshItem`
 * changes a participant's follow and match flags in place and rebinds the row, so
 * `setupFollowButton` shows the new state.
 */
package com.obvonor.ui.home.home.event.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutComehomerBinding
import com.obvonor.model.AnonymousParticipant
import com.obvonor.model.BaseComehomer
import com.obvonor.model.Participant
import com.obvonor.model.RegisteredParticipant
import com.obvonor.model.User
import com.obvonor.ui.MyPaginatingRvAdapter

class ComehomerParticipantAdapter(
    private val user: User,
    var follow: (BaseComehomer) -> Unit = {},
    private val detail: (BaseComehomer) -> Unit
) : MyPaginatingRvAdapter<Participant, LayoutComehomerBinding>() {
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ) = LayoutComehomerBinding.inflate(layoutInflater, parent, attachToParent)

    override fun bindView(item: Participant, viewBinding: LayoutComehomerBinding) {
        // These start as null. A participant that is neither subtype keeps a null name, avatar URL
        // and inviter, so its label is empty and the "invited by" line is hidden.
        var name: String? = null
        var invitedBy: String? = null
        var avatarUrl: String? = null

        when {
            item is AnonymousParticipant -> {
                name = item.guest.displayName
                avatarUrl = item.guest.avatar
                invitedBy = item.invitation.invitedBy
                viewBinding.matchPill.visibility = View.GONE
                viewBinding.arrow.visibility = View.GONE
                viewBinding.followButton.visibility = View.GONE
                viewBinding.container.setOnClickListener(null)
            }
            item is RegisteredParticipant -> {
                name = item.user.display_name
                avatarUrl = item.user.avatar
                invitedBy = item.invitation.invitedBy
                // This value is overwritten further down, where the visibility of `invitedBy` is
                // decided by whether an inviter is set.
                viewBinding.invitedBy.visibility = View.GONE
                viewBinding.arrow.visibility = View.VISIBLE

                // Comparing against the signed-in user's id: your own row gets no follow button
                // and no tap action.
                if (user.id != item.user.id) {
                    viewBinding.followButton.visibility = View.VISIBLE
                    // This can hide the button just made visible. With attributes.follower true
                    // the follow button becomes GONE and the arrow VISIBLE; with false the follow
                    // button stays and the arrow is hidden. With null attributes the follow button
                    // stays VISIBLE and the arrow keeps VISIBLE.
                    setupFollowButton(viewBinding, item.user)

                    viewBinding.container.setOnClickListener {
                        detail(item.user)
                    }
                } else {
                    viewBinding.container.setOnClickListener(null)
                    viewBinding.followButton.visibility = View.GONE
                }
            }
        }

        Glide.with(viewBinding.root.context)
            .load(avatarUrl)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(viewBinding.avatar)

        // Set on every bind so a recycled row never keeps the flag from an earlier participant.
        viewBinding.canceledNotRefunded.visibility = if (item.cancelledNotRefunded) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewBinding.name.text = name
        if (invitedBy != null) {
            viewBinding.invitedBy.text = viewBinding.root.context.getString(
                R.string.buy_for_a_friend_participants_invited_by_label,
                invitedBy
            )
            viewBinding.invitedBy.visibility = View.VISIBLE
        } else {
            viewBinding.invitedBy.visibility = View.GONE
        }
    }

    // Only the first registered participant whose user id matches is updated. An unknown id gives
    // -1, which `takeIf` turns into null, so nothing happens. Null attributes leave the flags
    // unchanged, but the row is still rebound.
    fun refreshItem(userId: String, followed: Boolean, match: Boolean) {
        val indexOfItem = items.indexOfFirst {
                if (it is RegisteredParticipant) {
                    it.user.id == userId
                } else {
                    false
                }
            }.takeIf {
                it != -1
            }
        indexOfItem?.let {
            ((items[it] as RegisteredParticipant).user.attributes)?.follower = followed
            ((items[it] as RegisteredParticipant).user.attributes)?.match = match
            notifyItemChanged(it)
        }
    }

    // The match pill is shown when `match` is true. The follow button is hidden once `follower` is
    // true, and the arrow takes its place. With null attributes no visibility changes here.
    private fun setupFollowButton(viewBinding: LayoutComehomerBinding, item: BaseComehomer) {
        item.attributes?.let {
            viewBinding.matchPill.visibility = if (it.match) {
                View.VISIBLE
            } else {
                View.GONE
            }

            viewBinding.followButton.visibility = if (it.follower) {
                View.GONE
            } else {
                View.VISIBLE
            }

            viewBinding.arrow.visibility = if (viewBinding.followButton.isVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // The listener is set even when attributes are null, so tapping always calls `follow` with
        // this user.
        viewBinding.followButton.setOnClickListener {
            follow(item)
        }
    }
}
