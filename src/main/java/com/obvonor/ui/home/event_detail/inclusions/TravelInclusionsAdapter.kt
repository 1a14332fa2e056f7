/*
 * Shows each inclusion entry as a row with its label and either an icon loaded with Glide from the
 * entry's icon value or, when that value is null, a plain point view. The base adapter calls
 * inflater to build each row's binding and bindView to fill it.
 */
package com.obvonor.ui.home.event_detail.inclusions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.databinding.ItemEventDetailWhatsIncludedEntryBinding
import com.obvonor.model.event.EventDetailInclusionsEntry
import com.obvonor.ui.MyRvAdapter

class TravelInclusionsAdapter : MyRvAdapter<EventDetailInclusionsEntry, ItemEventDetailWhatsIncludedEntryBinding>() {
    override fun bindView(item: EventDetailInclusionsEntry, viewBinding: ItemEventDetailWhatsIncludedEntryBinding) {
        viewBinding.entry.text = item.label

        // Each branch sets both views' visibility, so the row's look depends only on the current
        // entry and not on what the row showed before.
        item.icon?.let {
            Glide.with(viewBinding.root.context)
                .load(it)
                .into(viewBinding.icon)

            viewBinding.icon.visibility = View.VISIBLE
            viewBinding.point.visibility = View.GONE
        } ?: run {
            viewBinding.icon.visibility = View.GONE
            viewBinding.point.visibility = View.VISIBLE
        }
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): ItemEventDetailWhatsIncludedEntryBinding = ItemEventDetailWhatsIncludedEntryBinding.inflate(layoutInflater, parent, attachToParent)
}
