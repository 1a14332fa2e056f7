/*
 * Binds paginated BaseComehomer rows, loading each avatar and name and deciding whether the follow
 * button, the arrow and the match pill are shown. The followedOnly flag picks one binding path for
 * the whole adapter. The current user's own row hides its follow button and arrow and has no
 * container click. Rows call the follow and detail callbacks on tap, and refreshItem and
 * removeItem patch a single row of items.
 */
package com.obvonor.ui.home.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutComehomerBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.model.User
import com.obvonor.ui.MyPaginatingRvAdapter

/**
 * follow is a var, so callers can swap the callback after construction; shouldShowMatch is read
 * only on the followedOnly path.
 */
class BaseComehomerAdapter(
    private val user: User,
    var follow: (item: BaseComehomer) -> Unit = {},
    private val followedOnly: Boolean = false,
    private val shouldShowMatch: Boolean = true,
    private val detail: (item: BaseComehomer) -> Unit,
) : MyPaginatingRvAdapter<BaseComehomer, LayoutComehomerBinding>() {
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutComehomerBinding {
        return LayoutComehomerBinding.inflate(layoutInflater, parent, attachToParent)
    }

    // If no row has this id, nothing changes. A row with null attributes keeps its flags but is
    // still rebound. Example: refreshItem(id, true, false) on the generic path shows the arrow
    // instead of the follow button.
    fun refreshItem(userId: String, followed: Boolean, match: Boolean) {
        val idx = this.items.indexOfFirst { it.id == userId }
        if (idx != -1) {
            this.items[idx].attributes?.let {
                it.follower = followed
            }
            this.items[idx].attributes?.let {
                it.match = match
            }
            notifyItemChanged(idx)
        }
    }

    // Only the first row with a matching id is removed.
    fun removeItem(userId: String) {
        val idx = this.items.indexOfFirst { it.id == userId }
        if (idx != -1) {
            items.removeAt(idx)
            notifyItemRemoved(idx)
        }
    }

    override fun bindView(item: BaseComehomer, viewBinding: LayoutComehomerBinding) {
        Glide.with(viewBinding.root)
            .load(item.avatar)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(viewBinding.avatar)

        viewBinding.name.text = item.display_name

        // Rows are recycled, so each path sets every visibility it uses instead of relying on
        // layout defaults.
        if (this.followedOnly)
            this.bindViewFollowedOnly(viewBinding, item)
        else
            this.bindViewGeneric(viewBinding, item)
    }

    private fun bindViewFollowedOnly(viewBinding: LayoutComehomerBinding, item: BaseComehomer) {
        viewBinding.followButton.isGone = true

        // Null attributes count as no match, so the pill stays hidden.
        viewBinding.matchPill.isVisible = item.attributes?.match == true && shouldShowMatch

        if (user.id != item.id) {
            viewBinding.arrow.isVisible = item.attributes?.match == true

            viewBinding.followButton.isGone = item.attributes?.match == true

            viewBinding.followButton.setOnClickListener {
                this.follow(item)
            }

            viewBinding.container.setOnClickListener {
                this.detail(item)
            }

            // This method runs only when followedOnly is true, so for another user's row the arrow
            // ends up visible and the follow button hidden whatever the match flag is.
            if (this.followedOnly) {
                viewBinding.arrow.isVisible = true
                viewBinding.followButton.isGone = true
            }
        } else {
            viewBinding.arrow.isGone = true
            viewBinding.followButton.isGone = true
            viewBinding.followButton.setOnClickListener(null)
            viewBinding.container.setOnClickListener(null)
        }
    }

    private fun bindViewGeneric(viewBinding: LayoutComehomerBinding, item: BaseComehomer) {
        // setupFollowButton may then force the pill on for a match.
        viewBinding.matchPill.isVisible = item.attributes?.followed_reason != null

        if (user.id != item.id) {
            setupFollowButton(viewBinding, item)

            viewBinding.container.setOnClickListener {
                this.detail(item)
            }
        } else {
            viewBinding.container.setOnClickListener(null)
            viewBinding.followButton.isGone = true
            viewBinding.arrow.isGone = true
        }
    }

    // If follower is false, the follow button is shown and the arrow hidden. Otherwise the arrow
    // is shown, and a match also turns the pill on. Null attributes show the arrow and no pill.
    // Each hidden button has its listener cleared so that a recycled row keeps no old callback.
    private fun setupFollowButton(viewBinding: LayoutComehomerBinding, item: BaseComehomer) {
        if (item.attributes != null) {
            if (!item.attributes!!.follower) {
                viewBinding.followButton.isGone = false
                viewBinding.arrow.isVisible = false
                viewBinding.followButton.setOnClickListener {
                    this.follow(item)
                }
            } else if (item.attributes!!.match) {
                viewBinding.matchPill.isVisible = true

                viewBinding.followButton.setOnClickListener(null)
                viewBinding.followButton.isGone = true
                viewBinding.arrow.isVisible = true
            } else {
                viewBinding.followButton.setOnClickListener(null)
                viewBinding.followButton.isGone = true
                viewBinding.arrow.isVisible = true
            }
        } else {
            viewBinding.followButton.setOnClickListener(null)
            viewBinding.followButton.isGone = true
            viewBinding.matchPill.isGone = true
            viewBinding.arrow.isVisible = true
        }
    }
}
