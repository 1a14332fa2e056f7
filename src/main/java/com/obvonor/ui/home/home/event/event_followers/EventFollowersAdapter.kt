/*
 * Binds each paged follower into the shared person row and hides the row's follow, match,
 * invitation and refund parts. Only the avatar, the name and, when allowed, the arrow remain.
 * Paging diffs treat rows with the same follower id as the same item and detect content changes by
 * whole-item equality. Both click callbacks receive only the follower id, so the caller decides
 * what opening a profile or a chat does.
 */
package com.obvonor.ui.home.home.event.event_followers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutComehomerBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.ui.MyViewHolder

/**
 * Paged followers of an event. A row opens the follower's profile; when the host may contact
 * followers, the row's arrow starts a chat with that follower.
 */
class EventFollowersAdapter(
    private val canChat: Boolean,
    private val onChatClicked: (String) -> Unit,
    private val onFollowerClicked: (String) -> Unit,
) : PagingDataAdapter<BaseComehomer, MyViewHolder<LayoutComehomerBinding>>(
    object : DiffUtil.ItemCallback<BaseComehomer>() {
        override fun areItemsTheSame(oldItem: BaseComehomer, newItem: BaseComehomer) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseComehomer, newItem: BaseComehomer) = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(LayoutComehomerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder<LayoutComehomerBinding>, position: Int) {
        // getItem returns null for positions paging has not loaded yet; such a position is not
        // bound here.
        val item = getItem(position) ?: return
        holder.binding.apply {
            Glide.with(root)
                .load(item.avatar)
                .placeholder(R.mipmap.user_placeholder)
                .circleCrop()
                .into(avatar)
            name.text = item.display_name
            // The visibilities are set on every bind because holders are recycled and the layout
            // is shared with other lists that show these parts.
            followButton.visibility = View.GONE
            matchPill.visibility = View.GONE
            invitedBy.visibility = View.GONE
            canceledNotRefunded.visibility = View.GONE
            arrow.visibility = if (canChat) View.VISIBLE else View.GONE
            // The listener is set even while the arrow is hidden; a GONE view receives no clicks,
            // so canChat alone decides whether chatting is possible.
            arrow.setOnClickListener { onChatClicked(item.id) }
            container.setOnClickListener { onFollowerClicked(item.id) }
        }
    }
}
