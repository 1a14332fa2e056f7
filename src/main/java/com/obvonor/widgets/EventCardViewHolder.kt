/*
 * Binds one event card item to a recycled card view: cover, texts, hosts, rating, crew, a follow
 * toggle and up to two icon badges. The click and follow callbacks and the compact flag are fixed
 * per holder, while bind runs once per item and rewrites the views and listeners it touches. A
 * follow click changes the item's descriptor in place before reporting it. Badge icon loads are
 * tracked per TextView, so a rebind clears the older load before starting a new one.
 */
package com.obvonor.widgets

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obvonor.R
import com.obvonor.databinding.ItemEventCardBinding
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardBadge
import com.obvonor.model.EventCardItem
import com.obvonor.model.Item
import com.obvonor.model.Position
import com.obvonor.model.showcase.ShowCaseBadgeTint
import com.obvonor.ui.dpToPx
import com.obvonor.ui.setTextOrHide
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.widgets.rating_bars.StaticRatingBar

class EventCardViewHolder(
    private val binding: ItemEventCardBinding,
    private val onItemClicked: (Item) -> Unit,
    private val onFollowOrUnfollow: (EventCard) -> Unit,
    private val isCompact: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Creates the binding without attaching it to the parent, because RecyclerView attaches
         * item views itself.
         */
        fun inflate(parent: ViewGroup) = ItemEventCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    }

    /**
     * Holds the pending icon load for each badge TextView. Each bind removes and clears the old
     * entry before storing a new one, so at most one load per view is kept.
     */
    private val badgeTargets = mutableMapOf<TextView, CustomTarget<Drawable>>()

    /**
     * The click listeners set here capture this item and its descriptor, and they replace the
     * listeners from any earlier bind.
     */
    fun bind(item: EventCardItem) {
        binding.root.setOnClickListener {
            onItemClicked.invoke(item)
        }

        val descriptor = item.descriptor

        Glide.with(binding.root.context).load(descriptor.cover.url).into(binding.cover)

        binding.line.text = descriptor.line.label

        // Pairs each view with its text; the heading and friends fields may be null when the
        // descriptor lacks them.
        setTextOrHide(
            binding.title to descriptor.title,
            binding.subtitle to descriptor.subtitle,
            binding.caption to descriptor.caption,
            binding.headingTitle to descriptor.heading?.title,
            binding.headingSubtitle to descriptor.heading?.subtitle,
            binding.coverTitle to descriptor.cover.title,
            binding.coverSubitle to descriptor.cover.subtitle,
            binding.friendsText to descriptor.participantFriends?.label,
        )

        binding.hostsAvatars.avatars = descriptor.hosts.avatars
        binding.hostsText.text = descriptor.hosts.label

        StaticRatingBar.setRating(binding.rating, descriptor.rating)
        // The rating bar receives the rating even when it is null and is then hidden in that case.
        binding.rating.isVisible = descriptor.rating != null

        // The crew layout only runs when crew is present; otherwise the view is just hidden and
        // keeps its previous content.
        descriptor.crew?.let { binding.crew.layout(it) }
        binding.crew.isVisible = descriptor.crew != null

        // A local helper, reused after a click so that the count and checked state redraw from the
        // descriptor.
        fun populateFollowButton() {
            binding.followButton.text = descriptor.followers.toString()
            binding.followButton.isChecked = descriptor.following
        }

        populateFollowButton()

        binding.followButton.isEnabled = descriptor.canFollow
        // The toggle updates the descriptor before the callback runs. For example, following=false
        // with followers=10 becomes following=true with followers=11, the button redraws, and then
        // the callback receives the changed descriptor. Analytics is logged only when following
        // starts.
        binding.followButton.setOnClickListener {
            if (descriptor.following) {
                descriptor.followers--
            } else {
                AnalyticsService.logAddFavorite(item)
                descriptor.followers++
            }

            descriptor.following = !descriptor.following

            populateFollowButton()

            onFollowOrUnfollow.invoke(descriptor)
        }

        // Sets the text, icon, background tint and text color of one badge view. A null badge gets
        // no label, no icon and the default tint.
        fun initBadge(view: TextView, badge: EventCardBadge?) {
            setTextOrHide(
                view to badge?.label,
            )

            // Clears the load left from a previous bind and removes its icon, so a late result
            // cannot paint a badge that belongs to another item.
            badgeTargets.remove(view)?.let { Glide.with(binding.root.context).clear(it) }
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // The icon loads at 12 dp square and is stored in badgeTargets so the next bind can
            // clear it.
            badge?.icon?.let {
                badgeTargets[view] = Glide.with(binding.root.context).load(it)
                    .into(object : CustomTarget<Drawable>(
                        12.dpToPx,
                        12.dpToPx,
                    ) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            // The icon goes left or right of the text according to the badge's
                            // position; any other position shows no icon.
                            view.setCompoundDrawablesWithIntrinsicBounds(
                                resource.takeIf { badge.position == Position.Left },
                                null,
                                resource.takeIf { badge.position == Position.Right },
                                null,
                            )
                        }

                        // Glide calls this when the request is cleared, including by the clear
                        // above, and the released drawable is then removed from the view.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            view.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null,
                            )
                        }
                    })
            }

            // A badge with no tint, or no badge at all, falls back to the lines label background
            // color.
            view.backgroundTintList = ContextCompat.getColorStateList(
                binding.root.context,
                badge?.tint?.colorRes ?: R.color.item_lines_label_background,
            )

            // Yellow tint uses black text; every other tint, and a missing badge, uses the
            // inverted text color.
            view.setTextColor(
                ContextCompat.getColorStateList(
                    binding.root.context,
                    if (badge?.tint == ShowCaseBadgeTint.yellow) R.color.black else R.color.text_inverted,
                ),
            )
        }

        // Only the first badge with each position is shown; any further badges with the same
        // position are ignored.
        initBadge(binding.badgeLeft, item.descriptor.badges?.firstOrNull { it.position == Position.Left })
        initBadge(binding.badgeRight, item.descriptor.badges?.firstOrNull { it.position == Position.Right })

        // Compact mode limits the title to two lines with an end ellipsis and hides three
        // secondary texts after setTextOrHide has set them, so this block must stay after that
        // call.
        if (isCompact) {
            binding.title.setLines(2)
            binding.title.ellipsize = TextUtils.TruncateAt.END

            binding.caption.isVisible = false
            binding.friendsText.isVisible = false
            binding.headingSubtitle.isVisible = false
        }
    }
}
