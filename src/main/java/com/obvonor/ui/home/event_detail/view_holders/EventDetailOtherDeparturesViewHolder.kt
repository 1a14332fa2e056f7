/*
 * Shows a section listing other departures of an event: a title, a subtitle, an icon and a
 * horizontal list of departure cards. bind casts the section, loads the icon with an info
 * placeholder and gives the departures to an inner adapter, which is wired to the horizontal list
 * once in init. Each card shows a date, a duration, a title and a price, plus an optional
 * starting-from label and an optional tinted status badge. Tapping a card sends the departure id
 * to onViewEvent.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailOtherDeparturesBinding
import com.obvonor.databinding.ItemEventDetailOtherDeparturesItemBinding
import com.obvonor.model.event.EventDetailDeparture
import com.obvonor.model.event.EventDetailOtherDeparturesSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.commons.NestedRecyclerViewHolder
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailOtherDeparturesViewHolder(
    private val binding: ItemEventDetailOtherDeparturesBinding,
    private val eventDetailActionListener: EventDetailActionListener
) : EventDetailAdapter.EventDetailViewHolder(binding), NestedRecyclerViewHolder {
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        eventDetailActionListener: EventDetailActionListener
    ) : this(
        ItemEventDetailOtherDeparturesBinding.inflate(inflater, parent, false),
        eventDetailActionListener
    )

    override fun getBinding() = binding

    override fun bind(section: EventDetailSection) {
        // Any other section type throws ClassCastException here; after it, section.item is the
        // departures data.
        section as EventDetailOtherDeparturesSection

        binding.title.text = section.item.title
        binding.subTitle.text = section.item.subTitle

        // The info placeholder shows until the icon image is loaded.
        Glide.with(binding.root.context)
            .load(section.item.icon)
            .placeholder(R.drawable.icon_info)
            .into(binding.icon)

        // Replaces the whole list on each bind, so a recycled holder keeps no departures from an
        // earlier section.
        departuresAdapter.setItems(section.item.departures)
    }

    /**
     * Must stay above the init block, which reads this field; initializers run in declaration
     * order.
     */
    private val departuresAdapter = DeparturesAdapter()

    init {
        binding.departures.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Adds the normal margin after each card, truncated from float pixels to an int.
        binding.departures.addItemDecoration(
            MarginItemDecoration(
                trailing = binding.root.context.resources.getDimension(R.dimen.margin_normal).toInt()
            )
        )

        binding.departures.adapter = departuresAdapter
    }

    /**
     * Exposes the inner horizontal list through NestedRecyclerViewHolder.
     */
    override fun getNestedRecyclerView() = binding.departures

    private inner class DeparturesAdapter :
        MyRvAdapter<EventDetailDeparture, ItemEventDetailOtherDeparturesItemBinding>() {
        override fun inflater(
            parent: ViewGroup,
            attachToParent: Boolean,
            layoutInflater: LayoutInflater
        ) = ItemEventDetailOtherDeparturesItemBinding.inflate(layoutInflater, parent, attachToParent)

        override fun bindView(
            item: EventDetailDeparture,
            viewBinding: ItemEventDetailOtherDeparturesItemBinding
        ) {
            viewBinding.date.text = item.date
            viewBinding.duration.text = item.duration
            viewBinding.title.text = item.title

            // Shown only when the pricing is variable; both branches are set because rows are
            // recycled.
            viewBinding.startingFromLabel.visibility =
                if (item.pricing.isVariable) View.VISIBLE else View.GONE
            // Uses the current price when it is present and falls back to the initial one, e.g.
            // current null and initial 2500 formats 2500; isCents = true is passed for that
            // amount.
            viewBinding.price.text =
                item.pricing.formatValuePost(
                    item.pricing.current ?: item.pricing.initial,
                    isCents = true
                )

            // With a badge, the status shows the badge title in its tint colour; without one it is
            // hidden, so a recycled card drops an old badge.
            item.badge?.let {
                viewBinding.status.text = it.title
                viewBinding.status.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        it.tint.colorRes
                    )
                )
                viewBinding.status.visibility = View.VISIBLE
            } ?: run {
                viewBinding.status.visibility = View.GONE
            }

            // The listener is set again on every bind, replacing the one left from the row's
            // previous item.
            viewBinding.root.setOnClickListener {
                eventDetailActionListener.onViewEvent(item.id)
            }
        }
    }
}
