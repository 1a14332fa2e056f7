/*
 * Feeds a RecyclerView with a mixed, paged list of press releases, event cards, tips, a loading
 * row and an end row, choosing a view holder by the item's class. Callers append a page with
 * addItems, replace the whole list with setItems (diffed through ItemsListUtilCallback) or close
 * the list with showLastItem. Each of these first clears loading, whose setter adds or removes a
 * trailing LoadingItem. offset reads the paging cursor back from the tail of the list. The click,
 * follow and reset callbacks passed in are handed to the holders, and the end row asks the view
 * model whether filters are active.
 */
package com.obvonor.ui.home.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutItemLastBinding
import com.obvonor.databinding.LayoutItemLoadingBinding
import com.obvonor.databinding.LayoutItemPressBinding
import com.obvonor.databinding.LayoutItemTipBinding
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardItem
import com.obvonor.model.Item
import com.obvonor.model.LastItem
import com.obvonor.model.LoadingItem
import com.obvonor.model.PressRelease
import com.obvonor.model.Tip
import com.obvonor.model.TipColor
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.getDrawableCompat
import com.obvonor.ui.getImgSize
import com.obvonor.ui.auth.flags
import com.obvonor.ui.home.home.subhome.HomeViewModelInterface
import com.obvonor.widgets.EventCardViewHolder
import com.obvonor.widgets.toPx
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG = "ItemsListAdapter"

private const val PRESS_RELEASE = 3
private const val TIP = 4
private const val QUICK_ACTIONS = 5
private const val LOADING = 6
private const val LAST = 7
private const val EVENT_CARD = 8

class ItemsListAdapter(
        val context: Context,
        val fragment: ObvonorFragment,
        val viewModel: HomeViewModelInterface,
        private val onFollowOrUnfollow: (EventCard)->Unit,
        val onItemClicked: (Item) -> Unit,
        val onResetFilter : () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var flagDrawablesMap : Map<String, Drawable>? = null

    val imgSize = getImgSize()

    private var items: MutableList<Item> = mutableListOf()

    private val df = SimpleDateFormat("EEE d MMMM HH:mm", Locale.getDefault())

        // Offset of the last item that carries a real page offset, or the epoch placeholder
        val offset: String
        get() {
            // lastOrNull walks from the tail, so trailing items marked "blank" are skipped. An
            // empty list, or one where every item is "blank", yields the all-zero timestamp.
            return items.lastOrNull { it.next_page_offset != "blank" }?.next_page_offset ?:
            "0000-00-00T00:00:00.000Z"
        }
    var loading: Boolean = false
        set(value) {
            // The setter acts only on a change of value, and setting the same value twice does
            // nothing. false to true appends LoadingItem at the end. true to false removes the
            // last element and assumes it is still that loading row, which is why every mutator
            // clears loading before touching the list.
            if (!field && value) {
                items.add(LoadingItem)
                notifyItemInserted(items.size - 1)
            }
            else if (field && !value){
                val position = items.size-1
                items.removeAt(position)
                notifyItemRemoved(position)
            }
            field = value
        }

    fun addItems(newItems: List<Item>) {
        loading = false
        this.items.addAll(newItems)
        // Rebinds every row rather than only the appended range.
        notifyDataSetChanged()
    }

    fun refreshItem(eventId: String, followed: Boolean) {
        // A missing eventId maps -1 to null, so the call then does nothing.
        val itemPosition = items.indexOfFirst { it is EventCardItem && it.descriptor.eventId == eventId }.let { if (it == -1) null else it }
        itemPosition?.let {
            (items[itemPosition] as? EventCardItem)?.descriptor?.let {
                // The count moves by one on every call, whatever following was before: 10
                // followers with followed = true gives 11, and with false gives 9.
                it.followers = it.followers.plus(if (followed) 1 else -1)
            }
            (items[itemPosition] as? EventCardItem)?.descriptor?.following = followed
            notifyItemChanged(itemPosition)
        }
    }


    /**
     * Returns the live list, not a copy, so changes made through it skip the adapter's
     * notifications.
     */
    fun getItems(): MutableList<Item> {
        return items
    }

    fun setItems(value: MutableList<Item>) {
        // Clearing loading first removes the loading row from the old list, so it is not part of
        // the diff.
        loading = false
        val diffUtilCallback = ItemsListUtilCallback(this.items, value)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // The diff is computed against the old list before the swap. The caller's list is then
        // adopted as is, so later changes to it change the adapter too.
        this.items = value
        diffResult.dispatchUpdatesTo(this)
    }

    fun showLastItem() {
        loading = false
        // The check keeps at most one LastItem in the list however often this is called.
        if (items.find { it is LastItem } == null) {
            items.add(LastItem)
            notifyItemInserted(items.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (flagDrawablesMap == null) {
            // Built once, on the first holder creation, with layer 0 of each flag's LayerDrawable
            // set to 11.toPx square. A resource that is not a LayerDrawable leaves null after the
            // safe cast, and the cast to Drawable then throws.
            flagDrawablesMap = flags.map {
                it.key to (ContextCompat.getDrawable(context, it.value) as? LayerDrawable)?.apply {
                    setLayerSize(0, 11.toPx, 11.toPx)
                } as Drawable
            }.toMap()
        }

        // viewType comes from getItemViewType. Any type without a branch here gets a tip holder.
        return when (viewType) {
            PRESS_RELEASE -> {
                PressReleaseViewHolder(LayoutItemPressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            TIP -> TipViewHolder(LayoutItemTipBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            LOADING -> LoadingViewHolder(LayoutItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            EVENT_CARD -> {
                EventCardViewHolder(EventCardViewHolder.inflate(parent), onItemClicked, onFollowOrUnfollow, false)
            }
            LAST -> {
                LastItemViewHolder(LayoutItemLastBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> TipViewHolder(LayoutItemTipBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts rely on getItemViewType having mapped each class to the matching holder.
        // LoadingItem has nothing to bind.
        when (item) {
            is PressRelease -> (holder as PressReleaseViewHolder).setItem(item)
            is EventCardItem -> (holder as EventCardViewHolder).bind(item)
            is Tip -> (holder as TipViewHolder).setItem(item)
            is LastItem -> (holder as LastItemViewHolder).bind()
            else -> {}
        }
    }

    private fun Date.format(): String = df.format(this)

    private inner class PressReleaseViewHolder(
            private val dataBinding: LayoutItemPressBinding
            ) : RecyclerView.ViewHolder(dataBinding.root) {

            fun setItem(item: PressRelease) {
                dataBinding.item = item
                dataBinding.pressReleaseCard.setOnClickListener { onItemClicked(item) }
            }
    }

    private inner class LoadingViewHolder(
            binding: LayoutItemLoadingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    }

    private inner class LastItemViewHolder(
            private val binding: LayoutItemLastBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // With filters active, the row invites a reset, and a tap calls onResetFilter and then
            // redraws every row. Without filters it only shows text and no listener is set.
            if (viewModel.hasFilters()) {
                binding.text.text = context.getString(R.string.home_window_labels_paginator_no_items_with_filters)
                binding.root.setOnClickListener {
                    onResetFilter()
                    notifyDataSetChanged()
                }
            } else {
                binding.text.text = context.getString(R.string.home_window_labels_paginator_no_items_without_filters)
            }
        }

    }

    private inner class TipViewHolder(
            private val dataBinding: LayoutItemTipBinding
    ) : RecyclerView.ViewHolder(dataBinding.root) {

        fun setItem(item: Tip) {
            dataBinding.item = item
            // The card reacts to taps only when the tip has a target.
            if (item.descriptor.target != null) {
                dataBinding.tipCard.setOnClickListener { onItemClicked(item) }
            } else {
                dataBinding.tipCard.isClickable = false
            }

            Glide.with(dataBinding.root)
                    .load(item.descriptor.images.foreground)
                    .fitCenter()
                    .into(dataBinding.icon)
            // A background image loads from its URL, with its color parsed as the placeholder.
            // Color.parseColor throws on a string it cannot parse. With no background, a bundled
            // image picked by style is used instead.
            item.descriptor.images.background?.let { background ->
                Glide.with(dataBinding.root)
                        .load(background.url)
                        .placeholder(ColorDrawable(Color.parseColor(background.color)))
                        .centerCrop()
                        .into(dataBinding.background)
            } ?: run {
                Glide.with(dataBinding.root)
                        .load(toDrawable(item.descriptor.style))
                        .centerCrop()
                        .into(dataBinding.background)
            }

            val ratio = item.descriptor.ratio
            val mainLayout = dataBinding.cardConstraintLayout
            val params = (mainLayout.layoutParams as ConstraintLayout.LayoutParams)
            // With no ratio, the card wraps its content. Otherwise height 0 lets the ratio drive
            // it: a ratio of 2 gives "2:1", so the height is half the width.
            params.height = if (ratio == null) ConstraintLayout.LayoutParams.WRAP_CONTENT else 0
            params.dimensionRatio = ratio?.let { "${ratio}:1" }
            mainLayout.layoutParams = params

        }

        @Suppress("UseCompatLoadingForDrawables")
        private fun toDrawable(color: TipColor?): Drawable {
            // green maps to tips_3, blue and null to tips_2, and yellow to tips_1. A null drawable
            // throws.
            return context.getDrawableCompat(when (color ) {
                TipColor.green -> R.mipmap.tips_3
                TipColor.blue -> R.mipmap.tips_2
                TipColor.yellow -> R.mipmap.tips_1
                null -> R.mipmap.tips_2
            }) ?: throw IllegalStateException("Drawable not found")
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any Item subclass not listed here throws, so new item kinds need a type here and a
        // holder in onCreateViewHolder.
        return when (val item = items[position]) {
            is PressRelease -> PRESS_RELEASE
            is EventCardItem -> EVENT_CARD
            is Tip -> TIP
            is LoadingItem -> LOADING
            is LastItem -> LAST
            else -> throw IllegalStateException("unknowEvent")
        }

    }
}
