/*
 * Renders a paged home feed in a RecyclerView, with a different row layout for each kind of item.
 * getItemViewType maps each Item subtype to a view-type constant, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the holder back by item type, so those two
 * when-blocks must stay in step. Row taps go to onItemClicked. Follow changes made elsewhere come
 * in through notifyEventChanged, which updates the cached item in place and refreshes one row.
 * Items of any other subtype get an empty holder and nothing is bound.
 */
package com.obvonor.ui.home.home.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailEmptyBinding
import com.obvonor.databinding.LayoutItemPressBinding
import com.obvonor.databinding.LayoutItemTipBinding
import com.obvonor.model.Category
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardItem
import com.obvonor.model.Item
import com.obvonor.model.ListMulti
import com.obvonor.model.PressRelease
import com.obvonor.model.Tip
import com.obvonor.model.TipColor
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.getDrawableCompat
import com.obvonor.ui.auth.flagsDrawableMap
import com.obvonor.ui.home.event_detail.EventDetailAdapter
import com.obvonor.widgets.EventCardViewHolder

private const val TAG = "ItemsListAdapter"

/**
 * View-type ids returned by getItemViewType. Any other item maps to 0, which onCreateViewHolder
 * turns into an empty holder.
 */
internal const val PRESS_RELEASE = 3
internal const val TIP = 4

internal const val EVENT_CARD = 6

class HomeItemsPagedAdapter(
    val userId: String,
    val onItemClicked: (Item) -> Unit,
    private val onFollowOrUnfollow: (EventCard) -> Unit
) :
    PagingDataAdapter<Item, RecyclerView.ViewHolder>(

        object : DiffUtil.ItemCallback<Item>() {

            /**
             * Rows are matched on next_page_offset. For a matched row, areContentsTheSame then
             * uses equality to decide whether it must be rebound.
             */
            override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                oldItem.next_page_offset == newItem.next_page_offset

            override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem
        }
    ) {

    // Filled lazily in onCreateViewHolder from the first parent's context and then kept.
    private var flagDrawablesMap: Map<String, Drawable>? = null

    var categories: Map<Int, Category> = emptyMap()
    var businessLines: ListMulti? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Building the map needs a Context, which this adapter only gets from the parent here.
        if (flagDrawablesMap == null) {
            flagDrawablesMap = flagsDrawableMap(parent.context)
        }
        return when (viewType) {
            PRESS_RELEASE -> {
                PressReleaseViewHolder(
                    dataBinding = LayoutItemPressBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TIP -> {
                TipViewHolder(
                    dataBinding = LayoutItemTipBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Event cards use the shared holder in full, non-compact form and are given both
            // callbacks directly.
            EVENT_CARD -> {
                EventCardViewHolder(
                    EventCardViewHolder.inflate(
                        parent = parent
                    ),
                    this.onItemClicked,
                    onFollowOrUnfollow,
                    isCompact = false
                )
            }
            else -> {
                // viewType 0, meaning an unrecognized item, gets a holder that shows nothing.
                EmptyViewHolder(
                    binding = ItemEventDetailEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, such as a paging placeholder, throws here. The casts rely on
        // getItemViewType having chosen the matching holder for the same item.
        getItem(position)!!.let { item ->
            when (item) {
                is EventCardItem -> {
                    (holder as EventCardViewHolder).bind(item)
                }
                is PressRelease -> {
                    (holder as PressReleaseViewHolder).setItem(item)
                }
                is Tip -> {
                    (holder as TipViewHolder).setItem(item)
                }
                else -> {}
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)!!) {
            is PressRelease -> {
                PRESS_RELEASE
            }
            is EventCardItem -> {
                EVENT_CARD
            }
            is Tip -> {
                TIP
            }
            else -> 0
        }

    // Scans the current snapshot for the first EventCardItem with the same eventId. It copies
    // followers and following into that item's descriptor object in place, then calls
    // notifyItemChanged so only that row rebinds. For example, if the card is third in the
    // snapshot, index 2 is updated and only row 2 redraws. If no card matches, nothing happens.
    fun notifyEventChanged(changedEvent: EventCard) {
        if (itemCount == 0) {
            return
        }
        // indexOfFirst gives -1 when there is no match. It is mapped to null so the update below
        // is skipped.
        val index = snapshot().items.indexOfFirst { item ->
            (item is EventCardItem && item.descriptor.eventId == changedEvent.eventId)
        }.let { if (it < 0) null else it }
        if (index != null) {
            (snapshot().items[index] as EventCardItem).descriptor.let {
                it.followers = changedEvent.followers
                it.following = changedEvent.following
            }
            notifyItemChanged(index)
        }
    }

    private inner class PressReleaseViewHolder(private val dataBinding: LayoutItemPressBinding) :
        RecyclerView.ViewHolder(
            dataBinding.root
        ) {
        fun setItem(item: PressRelease) {
            this.dataBinding.item = item
            dataBinding.pressReleaseCard.setOnClickListener { this@HomeItemsPagedAdapter.onItemClicked(item) }
        }
    }

    private inner class TipViewHolder(private val dataBinding: LayoutItemTipBinding) :
        RecyclerView.ViewHolder(
            dataBinding.root
        ) {
        fun setItem(item: Tip) {
            this.dataBinding.item = item
            val target = item.descriptor.target
            // A tip with no target gets no click handler, and its card is marked not clickable.
            if (target == null) {
                dataBinding.tipCard.isClickable = false
            } else
                dataBinding.tipCard.setOnClickListener {
                    this@HomeItemsPagedAdapter.onItemClicked(
                        item
                    )
                }
            Glide.with(dataBinding.root).load(item.descriptor.images.foreground)
                .fitCenter().into(dataBinding.icon)
            (item.descriptor.images.background)?.run {
                Glide.with(dataBinding.root).load(url).placeholder(ColorDrawable(Color.parseColor(color))).centerCrop().into(dataBinding.background)
            } ?: Glide.with(dataBinding.root).load(toDrawable(item.descriptor.style, dataBinding.root.context)).centerCrop()
                .into(dataBinding.background)

            val layoutParams =
                dataBinding.cardConstraintLayout.layoutParams as ConstraintLayout.LayoutParams
            // With a ratio, height 0 plus dimensionRatio "r:1" lets ConstraintLayout derive the
            // height from the width. For example, ratio 2 on a card 400px wide gives a height of
            // 200px. Without a ratio, the ratio is cleared and the height wraps the content.
            val ratio = item.descriptor.ratio
            layoutParams.height = if (ratio == null) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
            layoutParams.dimensionRatio = ratio?.let { "$it:1" }
            // Assigning layoutParams again makes the view lay itself out with the new size.
            dataBinding.cardConstraintLayout.layoutParams = layoutParams
        }

        // Fallback background image for a tip without its own background
        private fun toDrawable(tipColor: TipColor?, context: Context): Drawable {
            val resId = when (tipColor) {
                TipColor.yellow -> R.mipmap.tips_1
                TipColor.blue -> R.mipmap.tips_2
                TipColor.green -> R.mipmap.tips_3
                // A tip with no style uses the same image as blue.
                null -> R.mipmap.tips_2
            }

            // Throws IllegalStateException with this message if the resource cannot be resolved.
            return checkNotNull(
                context.getDrawableCompat(resId)
            ) {
                "Drawable not found"
            }
        }
    }

    // Holder for unrecognized item types. It reuses the event-detail empty layout, and its bind
    // does nothing.
    private class EmptyViewHolder(private val binding: ItemEventDetailEmptyBinding) :
        EventDetailAdapter.EventDetailViewHolder(binding) {

        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemEventDetailEmptyBinding.inflate(inflater, parent, false))

        override fun bind(section: EventDetailSection) {}
    }
}
