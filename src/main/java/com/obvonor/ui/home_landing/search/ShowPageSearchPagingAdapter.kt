/*
 * Shows search results as event cards and attaches a loading footer to them. withLoadStateAdapters
 * wraps the adapter and the footer in a ConcatAdapter and keeps the footer's state in step with
 * appends. ShowPageSearchPagingAdapter fills a card from each EventCardItem and reports clicks
 * through listener. ItemComparator uses order_id to decide when rows need updating.
 */
package com.obvonor.ui.home_landing.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.EventCardItem
import com.obvonor.model.Item
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.ConcatAdapter

/**
 * On each load-state change, only the append state is copied to the footer, so the footer follows
 * loading at the end of the list and ignores refresh and prepend. Items come first in the returned
 * adapter, with the footer after them.
 */
fun <T: Any, V: RecyclerView.ViewHolder> PagingDataAdapter<T, V>.withLoadStateAdapters(
    footer: LoadStateAdapter<*>
): ConcatAdapter {

    this.addLoadStateListener { loadState ->
        footer.loadState = loadState.append
    }

    return ConcatAdapter(this, footer)
}

class ShowPageSearchPagingAdapter : PagingDataAdapter<Item, ShowPageSearchPagingAdapter.MemberViewHolder>(ItemComparator) {

    /**
     * Receives the event id and the bound position of a tapped card. While it is null, taps do
     * nothing.
     */
    var listener: ((String, Int) -> Unit)? = null

    inner class MemberViewHolder(private val binding: LayoutExperienceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only an EventCardItem with a non-null descriptor fills the views; any other item leaves
         * them as they are.
         */
        fun bind(item: Item, position: Int) = binding.run {
            (item as? EventCardItem)?.descriptor?.let {
                val experience = it
                binding.title.text = experience.title
                val dateFormat = SimpleDateFormat("EEE d MMMM", Locale.getDefault())
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                binding.date.text = experience.heading?.title
                binding.eventType.text = experience.heading?.subtitle
                // The hours text is cleared on every bind.
                binding.hours.text = ""
                Glide.with(binding.root)
                    .load(experience.cover.url)
                    .centerCrop()
                    .into(binding.cover)
                // position is captured when the row is bound, so the listener gets that value.
                binding.root.setOnClickListener {
                    listener?.invoke(experience.eventId, position)
                }
            }

        }
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // getItem returns null for placeholders, and then nothing is bound.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberViewHolder {
        val binding = LayoutExperienceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // These three views are hidden once, when the holder is created. eventType still has
            // its text set in bind but stays hidden.
            container.visibility = View.GONE
            eventType.visibility = View.GONE
            cancelledTextView.visibility = View.GONE
        }
        return MemberViewHolder(binding)
    }

    /**
     * order_id decides both identity and contents. If an item changes in other fields but keeps
     * its order_id, it is not rebound.
     */
    object ItemComparator : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean  {
            return oldItem.order_id == newItem.order_id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.order_id == newItem.order_id
        }
    }
}
