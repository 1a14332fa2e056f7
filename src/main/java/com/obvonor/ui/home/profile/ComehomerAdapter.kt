/*
 * Shows a paginated list of Comehomer rows, each with a circle-cropped avatar and display name,
 * and one of two binding modes chosen once by followedOnly. refreshItem and removeItem find a row
 * by id, change the adapter's item list in place and notify that position, so bindView runs again
 * with the new data. In the generic mode the follow button, arrow and match pill depend on the
 * item's follower and match flags. The row whose id equals the given user's id never gets a click
 * action.
 */
package com.obvonor.ui.home.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutComehomerBinding
import com.obvonor.model.Comehomer
import com.obvonor.model.User
import com.obvonor.ui.MyPaginatingRvAdapter

class ComehomerAdapter(
    private val user: User,
    var follow: (Comehomer) -> Unit = {},
    private val followedOnly: Boolean = false,
    private val shouldShowMatch: Boolean = true,
    private val detail: ((Comehomer) -> Unit),
) :
    MyPaginatingRvAdapter<Comehomer, LayoutComehomerBinding>() {

    // Only the first item with a matching id is updated, and an unknown id does nothing. Its
    // attributes are changed in place, and notifyItemChanged re-runs bindView so the follow
    // button, arrow and pill match the new flags.
    fun refreshItem(userId: String, followed: Boolean, match: Boolean) {
        val index = items.indexOfFirst { it.id == userId }.takeIf { it != -1 }
        if (index != null) {
            items[index].attributes.apply {
                follower = followed
                this.match = match
            }
            notifyItemChanged(index)
        }
    }

    fun removeItem(userId: String) {

        // indexOfFirst gives -1 when there is no match, and takeIf turns that into null, so an id
        // that is not in the list is skipped without error.
        val index = items.indexOfFirst { it.id == userId }.takeIf { it != -1 }
        if (index != null) {
            items.removeAt(index)
            // Removing from items before notifying keeps the adapter's count equal to the list
            // size at the moment RecyclerView asks for it.
            notifyItemRemoved(index)
        }
    }

    override fun bindView(item: Comehomer, viewBinding: LayoutComehomerBinding) {
        Glide.with(viewBinding.root)
            .load(item.avatar)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(viewBinding.avatar)
        viewBinding.name.text = item.display_name
        // The mode is fixed at construction, so every row in one adapter uses the same branch.
        if (followedOnly) {
            bindViewFollowedOnly(viewBinding, item)
        } else {
            bindViewGeneric(viewBinding, item)
        }
    }

    private fun bindViewFollowedOnly(
        viewBinding: LayoutComehomerBinding,
        item: Comehomer,
    ) {
        viewBinding.followButton.visibility = View.GONE
        // The pill needs both the item's match flag and the shouldShowMatch setting.
        viewBinding.matchPill.isVisible = item.attributes.match && shouldShowMatch
        if (user.id != item.id) {
            viewBinding.arrow.visibility = View.VISIBLE
            viewBinding.container.setOnClickListener { detail(item) }
        } else {
            viewBinding.arrow.visibility = View.GONE
            // Views are recycled, so the listener has to be cleared here, or a row reused for the
            // current user would still open the previous item.
            viewBinding.container.setOnClickListener(null)
        }
    }

    private fun bindViewGeneric(
        viewBinding: LayoutComehomerBinding,
        item: Comehomer,
    ) {
        // In this mode the pill follows followed_reason only. setupFollowButton may still force it
        // visible when the item is a match.
        viewBinding.matchPill.isVisible = item.attributes.followed_reason != null
        if (user.id != item.id) {
            setupFollowButton(viewBinding, item)
            viewBinding.container.setOnClickListener { detail(item) }
        } else {
            viewBinding.container.setOnClickListener(null)
            viewBinding.followButton.visibility = View.GONE
            viewBinding.arrow.visibility = View.GONE
        }
    }

    private fun setupFollowButton(
        binding: LayoutComehomerBinding,
        item: Comehomer,
    ) {
        // The branches are checked in order. A non-follower always gets the follow button whatever
        // its match flag; a follower that is a match gets the pill and arrow; any other follower
        // gets only the arrow.
        when {
            !item.attributes.follower -> {
                binding.followButton.visibility = View.VISIBLE
                binding.arrow.visibility = View.GONE

                binding.followButton.setOnClickListener { follow(item) }
            }
            item.attributes.match -> {
                binding.matchPill.isVisible = true
                binding.followButton.setOnClickListener(null)
                binding.followButton.visibility = View.GONE
                binding.arrow.visibility = View.VISIBLE

            }
            else -> {
                binding.followButton.setOnClickListener(null)
                binding.followButton.visibility = View.GONE
                binding.arrow.visibility = View.VISIBLE
            }
        }
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater,
    ): LayoutComehomerBinding {
        // attachToParent is passed through unchanged from the base adapter.
        return LayoutComehomerBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
