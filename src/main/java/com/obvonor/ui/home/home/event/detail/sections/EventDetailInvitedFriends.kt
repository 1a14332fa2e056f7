/*
 * Compound view that lists the friends invited to an event under a header, and hides itself when
 * the event has ended or there are no friends. Nothing is shown until init is called with the
 * data. Init stacks a header adapter and a FriendsTicketAdapter in one ConcatAdapter on a vertical
 * list with thin separators.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailInvitedFriendsBinding
import com.obvonor.model.InvitationTicket
import com.obvonor.ui.addVerticalItemDecoration
import com.obvonor.ui.invitation.share_ticket.FriendsTicketAdapter
import com.obvonor.ui.invitation.share_ticket.InvitedFriendsHeaderAdapter
import com.obvonor.widgets.toPx

class EventDetailInvitedFriends @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutEventDetailInvitedFriendsBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(isEnded: Boolean, friends: List<InvitationTicket>) {
        // This method only ever sets GONE, so when the list is shown the view keeps the visibility
        // it already had.
        if (isEnded || friends.isEmpty()) visibility = View.GONE
        else {
            val invitedFriendsHeaderAdapter = InvitedFriendsHeaderAdapter()
            // The dimension in pixels is truncated to an Int before being passed as the row
            // margin.
            val marginNormal = resources.getDimension(R.dimen.margin_normal).toInt()
            // The header adapter comes first, so its row sits above every ticket row.
            val adapter = ConcatAdapter(
                invitedFriendsHeaderAdapter, FriendsTicketAdapter(
                    friends,marginNormal
                )
            )
            binding.friendList.adapter = adapter
            binding.friendList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Adds a separator of 1 converted with toPx, with an empty int array as the first
            // argument.
            binding.friendList.addVerticalItemDecoration(intArrayOf(), 1.toPx)
        }

    }
}
