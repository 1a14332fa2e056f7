/*
 * Binds the promo section, showing the item's HTML text with tappable links inside a card coloured
 * from the item's tint, or neutral colours when it has none.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailPromoBinding
import com.obvonor.model.event.EventDetailPromoSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailPromoViewHolder(private val binding: ItemEventDetailPromoBinding) :
    EventDetailAdapter.EventDetailViewHolder(binding) {
    constructor(inflater: LayoutInflater, parent: ViewGroup) : this(
        ItemEventDetailPromoBinding.inflate(
            inflater,
            parent,
            false
        )
    )

    override fun bind(section: EventDetailSection) {
        val promoSection = section as EventDetailPromoSection

        binding.label.text =
            HtmlCompat.fromHtml(promoSection.item.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without this movement method, links in the HTML text would be drawn but would not
        // respond to taps.
        binding.label.movementMethod = LinkMovementMethod.getInstance()

        // A null tint gives a neutral_300 stroke and a neutral_200 background, the same defaults
        // the pricing card uses when there is no badge.
        binding.card.setStrokeColor(
            ContextCompat.getColorStateList(
                binding.root.context,
                promoSection.item.tint?.colorRes ?: R.color.neutral_300
            )
        )
        binding.card.setCardBackgroundColor(
            ContextCompat.getColorStateList(
                binding.root.context,
                promoSection.item.tint?.colorResLightEventDetail ?: R.color.neutral_200
            )
        )
    }
}
