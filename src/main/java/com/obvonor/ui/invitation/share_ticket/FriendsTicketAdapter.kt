/*
 * Binds each invitation ticket to one friend-ticket row: name, avatar, a group shown only for
 * comehomers, status-dependent views, and a share button. The constructor passes the list to the
 * base adapter through setItems, and the base adapter calls inflater to create a row binding and
 * bindView to fill it. When horizontalMargin is given, bindView replaces the row's left and right
 * margins on every bind. Only pending tickets get an expiration text, and accepted, pending and
 * the four closed statuses each reveal a different view.
 */
package com.obvonor.ui.invitation.share_ticket

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutFriendTicketToShareBinding
import com.obvonor.model.InvitationTicket
import com.obvonor.model.InvitationTicketStatus
import com.obvonor.ui.MyRvAdapter
import com.obvonor.widgets.extensions.formatTimeDifferenceGreatestUnit
import kotlin.collections.setOf

class FriendsTicketAdapter(
    tickets: List<InvitationTicket>,
    private val horizontalMargin: Int? = null,
) : MyRvAdapter<InvitationTicket, LayoutFriendTicketToShareBinding>() {
    init {
        setItems(tickets)
    }

    override fun bindView(item: InvitationTicket, viewBinding: LayoutFriendTicketToShareBinding) {
        // Only the left and right margins change; top and bottom are copied from the current
        // params. The cast throws if the root's params are not RecyclerView.LayoutParams.
        if (horizontalMargin != null) {
            val layoutParams = viewBinding.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(horizontalMargin, layoutParams.topMargin, horizontalMargin, layoutParams.bottomMargin)
            viewBinding.root.layoutParams = layoutParams
        }
        viewBinding.apply {
            friend.text = item.displayName

            comehomerGroup.isVisible = item.isComehomer

            Glide.with(root.context)
                .load(item.avatar)
                .placeholder(R.mipmap.user_placeholder)
                .into(avatar)

            // Non-pending tickets return early, so the expiration text is only written for pending
            // ones. It is built from expirationDate through formatTimeDifferenceGreatestUnit and
            // inserted into the label string.
            fun setExpiration() {
                if (item.status != InvitationTicketStatus.pending) return
                expiration.text = root.context.getString(R.string.buy_for_a_friend_ticket_expiration_label,
                    String.formatTimeDifferenceGreatestUnit(root.context, item.expirationDate))
            }
            setExpiration()

            // The new listener replaces the previous one on each bind, so a tap shares the link of
            // the item currently bound. The plain-text message is shown in a system chooser titled
            // with the short share label.
            shareButton.setOnClickListener {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, root.context.getString(R.string.buy_for_a_friend_share_ticket_text, item.link))
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent,
                    root.context.getString(R.string.event_window_buttons_share_short))
                root.context.startActivity(shareIntent)
            }

            acceptedGroup.isVisible = item.status == InvitationTicketStatus.accepted

            pendingGroup.isVisible = item.status == InvitationTicketStatus.pending

            // One view covers rejected, expired, refunded and canceled. For example, an expired
            // ticket shows this view with the expired label, while accepted and pending tickets
            // hide it.
            rejected.isVisible = item.status in setOf(
                InvitationTicketStatus.rejected,
                InvitationTicketStatus.expired,
                InvitationTicketStatus.refunded,
                InvitationTicketStatus.canceled,
            )


            // Any status not listed gets an empty string, and the view is hidden for those
            // statuses anyway.
            rejected.text = when (item.status) {
                InvitationTicketStatus.rejected -> root.context.getString(R.string.buy_for_a_friend_ticket_status_rejected_label)
                InvitationTicketStatus.expired -> root.context.getString(R.string.buy_for_a_friend_ticket_status_expired_label)
                InvitationTicketStatus.refunded -> root.context.getString(R.string.buy_for_a_friend_ticket_status_refunded_label)
                InvitationTicketStatus.canceled -> root.context.getString(R.string.buy_for_a_friend_ticket_status_canceled_label)
                else -> ""
            }
        }
    }

    /**
     * The parent and attach flag come from the base adapter.
     */
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutFriendTicketToShareBinding {
        return LayoutFriendTicketToShareBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
    }
}
