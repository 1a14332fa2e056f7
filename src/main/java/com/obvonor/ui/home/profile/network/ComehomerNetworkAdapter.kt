/*
 * Shows a paged list of comehomers in a RecyclerView, with a circle-cropped avatar and a name on
 * each row. Each row is bound in one of two modes, chosen by followedOnly, which set the follow
 * button, arrow and match pill and send taps to the supplied callbacks. The row whose id matches
 * the signed-in user gets no listeners. refreshItem changes one loaded row in place, or reloads
 * all pages when the item is not loaded.
 */
package com.obvonor.ui.home.profile.network

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutComehomerBinding
import com.obvonor.model.BaseComehomer
import com.obvonor.model.User
import com.obvonor.ui.MyViewHolder

/**
 * shouldShowMatch is read only in followed-only mode, and onFollowButtonClicked can be replaced
 * after construction.
 */
class ComehomerNetworkAdapter(
    private val user: User,
    var onFollowButtonClicked: (BaseComehomer) -> Unit = {},
    private val onComehomerClicked: (BaseComehomer) -> Unit,
    private val followedOnly: Boolean = false,
    private val shouldShowMatch: Boolean = true
) :
        PagingDataAdapter<BaseComehomer, MyViewHolder<LayoutComehomerBinding>>(
            object : DiffUtil.ItemCallback<BaseComehomer>() {
                // Rows are the same entity when their ids match, even if their other fields
                // changed.
                override fun areItemsTheSame(oldItem: BaseComehomer, newItem: BaseComehomer): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: BaseComehomer,
                    newItem: BaseComehomer
                ): Boolean {
                    // Compares with BaseComehomer's equals to decide whether a row needs
                    // rebinding.
                    return oldItem == newItem
                }
            }
        ) {

    override fun onBindViewHolder(holder: MyViewHolder<LayoutComehomerBinding>, position: Int) {
        // Assumes every bound position holds a loaded item and not a null placeholder.
        val item = getItem(position)!!
        Glide.with(holder.binding.root)
            .load(item.avatar)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(holder.binding.avatar)
        holder.binding.apply {
            name.text = item.display_name
            if (followedOnly) {
                bindViewFollowedOnly(this, item)
            } else {
                bindViewGeneric(this, item)
            }
        }
    }

    private fun bindViewFollowedOnly(viewBinding: LayoutComehomerBinding, item: BaseComehomer) {
        viewBinding.apply {

            followButton.visibility = View.GONE
            // The pill needs both a true match and shouldShowMatch, and null attributes count as
            // no match.
            matchPill.visibility = if (item.attributes?.match == true && shouldShowMatch) View.VISIBLE else View.GONE

            if (user.id != item.id) {
                arrow.visibility = if (item.attributes?.match == true) View.VISIBLE else View.GONE
                followButton.visibility =
                    if (item.attributes?.match == true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                followButton.setOnClickListener { onFollowButtonClicked(item) }

                container.setOnClickListener { onComehomerClicked(item) }

                // followedOnly is always true in this method, so every other user's row ends with
                // the arrow shown and the follow button hidden, whatever the match-based values
                // set above.
                if (followedOnly) {
                    arrow.visibility = View.VISIBLE
                    followButton.visibility = View.GONE
                }
            } else {
                arrow.visibility = View.GONE
                followButton.visibility = View.GONE
                // Holders are reused, so listeners from an earlier row must be cleared or a tap on
                // the user's own row would fire for that earlier item.
                followButton.setOnClickListener(null)
                container.setOnClickListener(null)
            }
        }
    }

    private fun bindViewGeneric(viewBinding: LayoutComehomerBinding, item: BaseComehomer) {
        viewBinding.apply {
            // Sets the pill first, and setupFollowButton may then change it, so the order of these
            // calls matters.
            matchPill.visibility = if (item.attributes?.followed_reason != null) View.VISIBLE else View.GONE
            if (user.id != item.id) {
                setupFollowButton(this, item)
                container.setOnClickListener { onComehomerClicked(item) }
            } else {
                // On the user's own row the pill keeps its followed_reason-based value.
                container.setOnClickListener(null)
                followButton.visibility = View.GONE
                arrow.visibility = View.GONE
            }
        }
    }

    private fun setupFollowButton(viewBinding: LayoutComehomerBinding, item: BaseComehomer) {
        viewBinding.apply {
            // Branches are tested in order, for example follower=true and match=false reaches
            // else, which hides the button, shows the arrow and leaves the pill as set from
            // followed_reason.
            when {
                item.attributes == null -> {
                    followButton.setOnClickListener(null)
                    followButton.visibility = View.GONE
                    matchPill.visibility = View.GONE
                    arrow.visibility = View.VISIBLE
                }
                // A comehomer who is not a follower gets a follow button, and the pill keeps its
                // earlier value here.
                !item.attributes!!.follower -> {
                    followButton.visibility = View.VISIBLE
                    arrow.visibility = View.GONE
                    followButton.setOnClickListener { onFollowButtonClicked(item) }
                }
                item.attributes!!.match -> {
                    matchPill.visibility = View.VISIBLE
                    followButton.setOnClickListener(null)
                    followButton.visibility = View.GONE
                    arrow.visibility = View.VISIBLE
                }
                else -> {
                    followButton.setOnClickListener(null)
                    followButton.visibility = View.GONE
                    arrow.visibility = View.VISIBLE
                }
            }
        }
    }


    // All rows share one layout, so viewType is ignored.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder<LayoutComehomerBinding> {
        return LayoutComehomerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            MyViewHolder(
                it
            )
        }
    }

    fun refreshItem(comehomer: BaseComehomer) {
        // snapshot holds only the pages loaded so far, so an item outside them gives -1.
        val index = snapshot().indexOfFirst { it?.id == comehomer.id }
        if (index == -1) {
            // Reloads the whole list from the paging source.
            refresh()
        } else {
            // Changes the attributes on the existing object, then rebinds just that position, with
            // no diffing.
            snapshot()[index]?.attributes = comehomer.attributes
            notifyItemChanged(index)
        }
    }
}
