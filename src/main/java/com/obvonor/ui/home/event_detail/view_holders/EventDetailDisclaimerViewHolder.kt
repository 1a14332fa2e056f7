/*
 * Shows a disclaimer card for one event detail section: a title, HTML body text with tappable
 * links, an icon loaded by Glide, and a stroke and background colour taken from the section's
 * tint. With no tint, the card falls back to neutral colours.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailDisclaimerBinding
import com.obvonor.model.event.EventDetailDisclaimerSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailDisclaimerViewHolder(private val binding: ItemEventDetailDisclaimerBinding
) : EventDetailAdapter.EventDetailViewHolder(binding) {
    constructor(inflater: LayoutInflater, parent: ViewGroup) : this(
        ItemEventDetailDisclaimerBinding.inflate(inflater, parent, false)
    )

    override fun getBinding(): ItemEventDetailDisclaimerBinding {
        return binding
    }

    /**
     * Accepts only an EventDetailDisclaimerSection; any other section type makes the cast throw a
     * ClassCastException.
     */
    override fun bind(section: EventDetailSection) {
        val content = (section as EventDetailDisclaimerSection).item
        binding.title.text = content.title
        // Legacy mode converts the HTML markup into styled spans, and the next line's
        // LinkMovementMethod lets taps on link spans open them.
        binding.text.text = HtmlCompat.fromHtml(content.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        // The info drawable is shown as a placeholder until the icon request finishes.
        Glide.with(binding.root.context).load(content.icon).placeholder(R.drawable.icon_info).into(binding.icon)

        // A null tint falls back to neutral_300 for the stroke and neutral_200 for the background.
        binding.card.setStrokeColor(ContextCompat.getColorStateList(binding.root.context, content.tint?.colorRes ?: R.color.neutral_300))
        binding.card.setCardBackgroundColor(
            ContextCompat.getColorStateList(binding.root.context, content.tint?.colorResLightEventDetail ?: R.color.neutral_200)
        )
    }
}
