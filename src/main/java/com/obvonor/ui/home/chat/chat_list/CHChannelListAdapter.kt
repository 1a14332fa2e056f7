/*
 * Customises the Sendbird UIKit channel list. It first drops one-to-one channels that have no
 * messages. After the library binds each row, it restyles the row and adds two views into the
 * row's ConstraintLayout: a badge above the title and a subtitle between the title and the last
 * message. The added views are found again by their tag, so a recycled row reuses them, and their
 * constraints are wired only when they are first created. The title and subtitle text come from
 * GroupChannel extension functions that take the JSON adapter and the user's chat id.
 */
package com.obvonor.ui.home.chat.chat_list

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.airbnb.paris.utils.setPaddingVertical
import com.obvonor.R
import com.obvonor.ui.dpToPx
import com.obvonor.ui.home.chat.GroupChannelDataJsonAdapter
import com.obvonor.ui.home.chat.getChatSubtitle
import com.obvonor.ui.home.chat.getChatTitle
import com.obvonor.ui.home.chat.isNonParticipantAtEvent
import com.obvonor.widgets.toPx
import com.google.android.material.card.MaterialCardView
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.adapter.ChannelListAdapter
import com.sendbird.uikit.activities.viewholder.BaseViewHolder
import com.sendbird.uikit.interfaces.OnItemClickListener

/**
 * When isBroadCastChatChannel is true, every row's root gets the primarylight background.
 */
class CHChannelListAdapter(
    listener: OnItemClickListener<GroupChannel>?,
    private val channelDataAdapter: GroupChannelDataJsonAdapter,
    private val userChatId: String,
    private var isBroadCastChatChannel: Boolean = false
) : ChannelListAdapter(listener) {

    override fun onBindViewHolder(holder: BaseViewHolder<GroupChannel>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun setItems(channelList: MutableList<GroupChannel>) {
        super.setItems(channelList.filter {
            // For example, a channel with customType "one_to_one" and a null lastMessage is
            // removed. A channel of any other type with no messages is kept.
            if (it.lastMessage == null && it.customType == "one_to_one") {
                return@filter false
            }

            return@filter true
        })
    }

    override fun onBindViewHolder(holder: BaseViewHolder<GroupChannel>, position: Int) {
        // The library binds first, so the styling applied below overrides its defaults.
        super.onBindViewHolder(holder, position)
        val groupChannel: GroupChannel = getItem(position)

        obvonorLayout(holder, groupChannel, isBroadCastChatChannel)
    }

    private fun obvonorLayout(holder: BaseViewHolder<GroupChannel>, channel: GroupChannel, isBroadCastChatChannel: Boolean) {
        val context = holder.itemView.context

        val root = holder.itemView.findViewById<ConstraintLayout>(R.id.root)
        val tvTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.tvTitle)

        tvTitle.maxLines = 2
        tvTitle.isSingleLine = false

        val channelTitle = channel.getChatTitle(context, channelDataAdapter, userChatId)
        tvTitle.text = channelTitle

        addChatTypeBadge(context, root, tvTitle, channel)

        val tvLastMessage = holder.itemView.findViewById<AppCompatTextView>(R.id.tvLastMessage)
        // The title appearance is applied after addSubTitle, so both text styles are set on every
        // bind.
        tvLastMessage.setTextAppearance(R.style.CrewListSubTitle)

        addSubTitle(context, root, tvTitle, tvLastMessage, channel)

        // Title.
        tvTitle.setTextAppearance(R.style.CrewListTitle)

        // Members count.
        val tvMemberCount =  holder.itemView.findViewById<View>(R.id.tvMemberCount)
        // The member count is hidden on every row.
        tvMemberCount.visibility = View.GONE

        if (isBroadCastChatChannel) {
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.primarylight))
        }
    }

    private fun addChatTypeBadge(context: Context, constraintLayout: ConstraintLayout, tvTitle: AppCompatTextView, channel: GroupChannel) {
        // The lookup returns null only on a row that has not been bound by this adapter yet, so
        // the creation block runs once per item view.
        var tagView = constraintLayout.children.filter { it.tag == "chatTypeBadge" }.firstOrNull() as? MaterialCardView

        if (tagView == null) {
            tagView = MaterialCardView(context)
            constraintLayout.addView(tagView)

            tagView.tag = "chatTypeBadge"
            // ConstraintSet links views by id, so the badge gets an id derived from its tag. The
            // id is the same in every row, which works because each row has its own layout.
            tagView.id = tagView.tag.hashCode()

            tagView.radius = 7.toPx.toFloat()
            tagView.cardElevation = 0f
            tagView.layoutParams =  ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            tagView.strokeWidth = 1.dpToPx
            tagView.setPaddingVertical(2.dpToPx)

            var tagTitle = AppCompatTextView(context)
            tagTitle.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )

            tagTitle.updateLayoutParams<FrameLayout.LayoutParams> {
                marginStart = 4.toPx
                marginEnd = 4.toPx
            }

            tagTitle.gravity = Gravity.CENTER
            tagTitle.setScaleX(0.9f)
            tagTitle.setScaleY(0.9f)
            tagTitle.setTextAppearance(R.style.CrewListPending)
            tagTitle.setAllCaps(true)

            tagView.addView(tagTitle)

            // Position tag
            val containerConstraints = ConstraintSet()
            containerConstraints.clone(constraintLayout)
            containerConstraints.connect(tagView.id, ConstraintSet.START, R.id.tvTitle, ConstraintSet.START)
            // The badge sits at the title's start, 4px below the parent's top. The title's top is
            // then moved to 2px below the badge.
            containerConstraints.connect(tagView.id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP, 4.toPx)

            containerConstraints.clear(tvTitle.id, ConstraintSet.TOP)
            containerConstraints.connect(tvTitle.id, ConstraintSet.TOP, tagView.id, ConstraintSet.BOTTOM, 2.toPx)

            containerConstraints.applyTo(constraintLayout)
        }

        // Update tag
        val tagTitle =  tagView.getChildAt(0) as TextView

        // Update tag style
        when {
            channel.customType?.startsWith("event_main_chat_") ?: false -> {
                tagView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.primarylight))
                tagView.setStrokeColor(ContextCompat.getColor(context, R.color.primary))
                tagTitle.text = context.getString(R.string.event_chat_broadcast_title)
                tagTitle.setTextColor(ContextCompat.getColor(context, R.color.primary))
                tagView.visibility = View.VISIBLE
            }
            channel.customType?.startsWith("event") ?: false -> {
                tagView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.tertiary_background))
                tagView.setStrokeColor(ContextCompat.getColor(context, R.color.tertiary))
                tagTitle.setTextColor(ContextCompat.getColor(context, R.color.grey55))

                // The url is expected to have at least four parts when split on "_". For example,
                // the url "a_b_c_12ab34" and userChatId "12ab-34" match, which marks this user as
                // the guest.
                if (channel.url.split("_")[3] == userChatId.replace("-", "")) {
                    tagTitle.text = context.getString(R.string.event_chat_guest_badge)
                    // The guest badge appears only when isNonParticipantAtEvent is true. Otherwise
                    // it is hidden.
                    tagView.visibility = if (channel.isNonParticipantAtEvent()) View.VISIBLE else View.GONE
                } else {
                    // For any other user, the host non-participant badge is shown under the same
                    // condition.
                    if (channel.isNonParticipantAtEvent()) {
                        tagTitle.text = context.getString(R.string.event_chat_host_non_participant_badge)
                        tagView.visibility = View.VISIBLE
                    } else {
                        tagView.visibility = View.GONE
                    }
                }
            }
            channel.customType?.startsWith("crew") ?: false -> {
                tagView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey7))
                tagView.setStrokeColor(ContextCompat.getColor(context, R.color.grey7))
                tagTitle.text = context.getString(R.string.crew_chat_label)
                tagTitle.setTextColor(ContextCompat.getColor(context, R.color.grey55))
                tagView.visibility = View.VISIBLE
            }
            else -> {
                tagView.visibility = View.GONE
            }
        }
    }

    private fun addSubTitle(context: Context, constraintLayout: ConstraintLayout, titleTv: TextView, lastMessageTv: TextView, channel: GroupChannel) {
        // The subtitle view is found or created in the same way as the badge, keyed by the tag
        // "subtitle".
        var tagView = constraintLayout.children.filter { it.tag == "subtitle" }.firstOrNull() as? TextView

        if (tagView == null) {
            tagView = TextView(context)
            constraintLayout.addView(tagView)

            tagView.tag = "subtitle"
            tagView.id = tagView.tag.hashCode()

            tagView.layoutParams =  ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            tagView.setTextAppearance(R.style.ChatListSubtitle)

            val containerConstraints = ConstraintSet()
            containerConstraints.clone(constraintLayout)

            // The existing bottom link of the title and top link of the last message are cleared.
            // This lets the subtitle be placed between them.
            containerConstraints.clear(titleTv.id, ConstraintSet.BOTTOM)
            containerConstraints.clear(lastMessageTv.id, ConstraintSet.TOP)

            containerConstraints.connect(tagView.id, ConstraintSet.START, R.id.tvTitle, ConstraintSet.START)
            containerConstraints.connect(tagView.id, ConstraintSet.TOP, titleTv.id, ConstraintSet.BOTTOM)
            containerConstraints.connect(tagView.id, ConstraintSet.BOTTOM, lastMessageTv.id, ConstraintSet.TOP)
            // The last message and the subtitle are connected in both directions. This forms a
            // vertical chain of title, subtitle and last message.
            containerConstraints.connect(lastMessageTv.id, ConstraintSet.TOP, tagView.id, ConstraintSet.BOTTOM)

            containerConstraints.applyTo(constraintLayout)
        }

        // A null subtitle hides the view. ConstraintLayout treats a GONE view as zero-sized, so
        // the last message then sits directly below the title.
        val subtitle =  channel.getChatSubtitle(channelDataAdapter, userChatId)

        if (subtitle != null) {
            tagView.text = subtitle
            tagView.visibility = View.VISIBLE
        } else {
            tagView.visibility = View.GONE
        }
    }
}
