/*
 * Shows an event-detail section as a title, a subtitle and a horizontal list of linked talks, each
 * with a date, a time, a title, a round image and a tinted info label. The outer adapter builds
 * the holder and then calls bind with a section. bind fills the headers and hands the talk list to
 * an inner adapter, which is created once per holder and wired to the list in init. Tapping a talk
 * sends its id to the shared action listener's onViewEvent.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailLinkedTalksBinding
import com.obvonor.databinding.ItemEventDetailLinkedTalksItemBinding
import com.obvonor.model.event.EventDetailLinkedTalk
import com.obvonor.model.event.EventDetailLinkedTalksSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.commons.NestedRecyclerViewHolder
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailLinkedTalksViewHolder(
    private val binding: ItemEventDetailLinkedTalksBinding,
    private val eventDetailActionListener: EventDetailActionListener
) : EventDetailAdapter.EventDetailViewHolder(binding), NestedRecyclerViewHolder {
    /**
     * Inflates without attaching, since RecyclerView adds the item view to its parent itself;
     * passing parent still gives the root its layout params.
     */
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        eventDetailActionListener: EventDetailActionListener
    ) : this(
        ItemEventDetailLinkedTalksBinding.inflate(inflater, parent, false),
        eventDetailActionListener
    )

    override fun getBinding() = binding

    override fun bind(section: EventDetailSection) {
        // Any other section type throws ClassCastException here; after the cast, section is
        // smart-cast, so section.item is the linked-talks data.
        section as EventDetailLinkedTalksSection

        binding.title.text = section.item.title
        binding.subTitle.text = section.item.subTitle

        // Replaces the whole inner list on every bind, so a recycled holder never keeps the talks
        // of an earlier section.
        talksAdapter.setItems(section.item.talks)
    }

    /**
     * Must stay above the init block: initializers run top to bottom, and the block below reads
     * this field.
     */
    private val talksAdapter = TalksAdapter()

    init {
        binding.talks.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Adds the normal margin after each card; getDimension gives pixels as a float and toInt
        // truncates them, e.g. 16.5 becomes 16.
        binding.talks.addItemDecoration(
            MarginItemDecoration(
                trailing = binding.root.context.resources.getDimension(R.dimen.margin_normal).toInt()
            )
        )

        binding.talks.adapter = talksAdapter
    }

    /**
     * Exposes the inner horizontal list through NestedRecyclerViewHolder.
     */
    override fun getNestedRecyclerView() = binding.talks

    /**
     * Inner so that its rows can reach the outer holder's eventDetailActionListener.
     */
    private inner class TalksAdapter :
        MyRvAdapter<EventDetailLinkedTalk, ItemEventDetailLinkedTalksItemBinding>() {
        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ) = ItemEventDetailLinkedTalksItemBinding.inflate(layoutInflater, parent, attachToParent)

        override fun bindView(
            item: EventDetailLinkedTalk,
            viewBinding: ItemEventDetailLinkedTalksItemBinding
        ) {
            viewBinding.date.text = item.date
            viewBinding.time.text = item.time
            viewBinding.title.text = item.title
            Glide.with(viewBinding.root.context)
                .load(item.image)
                .circleCrop()
                .into(viewBinding.image)

            viewBinding.info.text = item.info.title
            // The colour comes from the info tint's colour resource, resolved against the row's
            // context.
            viewBinding.info.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    item.info.tint.colorRes
                )
            )

            viewBinding.root.setOnClickListener {
                eventDetailActionListener.onViewEvent(item.id)
            }
        }
    }
}
