/*
 * Binds a description section: a title, an HTML body with tappable links, formatted ages, and a
 * flexbox row with one inflated view per tag. Holders are recycled, so each bind clears the
 * previous tags. It also resets the body to the collapsed state captured from the freshly inflated
 * layout. The read-all button expands the body only until the next bind.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailDescriptionBinding
import com.obvonor.databinding.LayoutItemTagBinding
import com.obvonor.model.format
import com.obvonor.model.event.EventDetailDescriptionSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.extensions.visible
import com.obvonor.ui.home.event_detail.EventDetailAdapter
import com.google.android.flexbox.FlexboxLayout

class EventDetailDescriptionViewHolder(
        private val binding: ItemEventDetailDescriptionBinding
) : EventDetailAdapter.EventDetailViewHolder(binding) {

    constructor(inflater: LayoutInflater, parent: ViewGroup) :
            this(ItemEventDetailDescriptionBinding.inflate(inflater, parent, false))

    // Collapsed state as inflated from the layout, restored on every bind.
    private val collapsedMaxLines = binding.description.maxLines
    private val collapsedGradientVisibility = binding.gradient.visibility
    private val collapsedReadAllVisibility = binding.readAll.visibility

    override fun bind(section: EventDetailSection) {

        section as EventDetailDescriptionSection

        binding.title.text = section.item.title
        binding.description.text = HtmlCompat.fromHtml(section.item.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        // LinkMovementMethod makes link spans in the HTML body react to taps. Without it, links
        // render but do nothing.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.ages.text = section.item.ages.format()
        // Without this, each rebind would add the new tags after those of the previous section.
        binding.tagList.removeAllViews()

        // Inflating with attachToParent set to true adds each tag view to tagList. Its
        // layoutParams therefore come from the FlexboxLayout parent, which the cast below relies
        // on.
        section.item.tags.forEach { tag ->
            val tagBinding = LayoutItemTagBinding.inflate(
                    LayoutInflater.from(binding.tagList.context),
                    binding.tagList,
                    true
            )
            tagBinding.tagText.text = tag.label
            // The icon view's visibility follows whether the tag has an icon, and Glide loads only
            // when one exists.
            tagBinding.icon.visible(tag.icon != null)
            tag.icon?.let { icon ->
                Glide.with(tagBinding.icon).load(icon).into(tagBinding.icon)
            }
            // Setting margin_small on the top and right, and zero on the left and bottom, spaces
            // the tags apart as they wrap.
            val margin = tagBinding.root.context.resources.getDimension(R.dimen.margin_small).toInt()
            (tagBinding.root.layoutParams as FlexboxLayout.LayoutParams).setMargins(0, margin, margin, 0)
        }

        // Restoring the collapsed values matters because a recycled holder may still be expanded
        // from an earlier section.
        binding.description.maxLines = collapsedMaxLines
        binding.gradient.visibility = collapsedGradientVisibility
        binding.readAll.visibility = collapsedReadAllVisibility
        // Expanding lifts the line limit to Int.MAX_VALUE and hides both the gradient and this
        // button, so it can be tapped only once per bind.
        binding.readAll.setOnClickListener {
            binding.description.maxLines = Int.MAX_VALUE
            binding.gradient.visibility = View.GONE
            binding.readAll.visibility = View.GONE
        }
    }
}
