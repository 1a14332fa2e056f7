/*
 * Turns a seats section into a stack of label/value rows. bind casts the section, empties the
 * container, and then inflates one block layout per entry in the section's blocks, in list order,
 * straight into the container.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailSeatsBinding
import com.obvonor.databinding.ItemEventDetailSeatsBlockBinding
import com.obvonor.model.event.EventDetailSeatsSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailSeatsViewHolder(private val binding: ItemEventDetailSeatsBinding) :
    EventDetailAdapter.EventDetailViewHolder(binding) {
    constructor(inflater: LayoutInflater, parent: ViewGroup) : this(
        ItemEventDetailSeatsBinding.inflate(
            inflater,
            parent,
            false
        )
    )

    override fun bind(section: EventDetailSection) {
        // If the section is any other type, this cast throws ClassCastException.
        val seatsSection = section as EventDetailSeatsSection
        // Clear out existing view.
        binding.container.removeAllViews()
        val layoutInflater = LayoutInflater.from(binding.root.context)
        // Rows appear in the order of blocks. With an empty blocks list, the container stays empty
        // after the clear above.
        for (block in seatsSection.item.blocks) {
            // Passing true attaches each inflated block to the container straight away, so no
            // addView call is needed.
            val blockBinding = ItemEventDetailSeatsBlockBinding.inflate(layoutInflater,
                binding.container, true)
            blockBinding.label.text = block.label
            blockBinding.value.text = block.value
            // If a block's tint is null, its value is shown in R.color.text_title. Otherwise the
            // tint's colorRes is resolved against the root view's context.
            blockBinding.value.setTextColor(ContextCompat.getColor(binding.root.context, block.tint?.colorRes ?: R.color.text_title))
        }
    }
}
