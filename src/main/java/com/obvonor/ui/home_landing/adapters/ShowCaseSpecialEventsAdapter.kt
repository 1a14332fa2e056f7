/*
 * Binds each entry of a ShowCaseSpecialEventsGroup as a section that has a header, a title and a
 * subtitle around an embedded experience card. The card part reads the nested item.item for its
 * image, title, badge and target. The section texts and the header colour come from the outer
 * entry. A tap anywhere on the row sends the nested item's target to listener.
 */
package com.obvonor.ui.home_landing.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutShowcaseSpecialEventsItemBinding
import com.obvonor.model.showcase.ShowCaseSpecialEventsGroup
import com.obvonor.model.showcase.darkVariant
import com.obvonor.ui.MyViewHolder

class ShowCaseSpecialEventsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var item: ShowCaseSpecialEventsGroup? = null
    var listener: ShowCaseInterface? = null

    override fun getItemCount(): Int {
        return item?.items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            LayoutShowcaseSpecialEventsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as MyViewHolder<*>).binding as LayoutShowcaseSpecialEventsItemBinding

        item?.items?.get(position)?.let { item ->
            Glide.with(binding.root)
                .load(item.item.image)
                .centerCrop()
                .into(binding.experienceCard.itemImage)
            binding.experienceCard.itemTitle.text = item.item.title
            // Visibility is set in both directions so that a recycled row without a badge drops
            // the badge it showed before.
            binding.experienceCard.itemLabelCard.visibility = if (item.item.badge != null) View.VISIBLE else View.GONE
            item.item.badge?.let {
                binding.experienceCard.itemLabelCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.root.context, it.tint.color)
                )
                binding.experienceCard.itemLabelText.text = it.title
            }

            // The header text uses the darkVariant of the colour resource that backgroundTint
            // names, so it follows each entry's tint.
            binding.sectionHeader.setTextColor(
                ContextCompat.getColor(binding.root.context, item.backgroundTint.color).darkVariant
            )

            // A null or empty header_title hides the header. The text is still assigned, which
            // replaces any value left from an earlier row.
            binding.sectionHeader.visibility = if (item.header_title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.sectionHeader.text = item.header_title
            binding.sectionTitle.text = item.title
            binding.sectionSubtitle.text = item.subtitle
            // The tap handler uses the nested item's target, not a field of the section.
            binding.root.setOnClickListener {
                item.item.target?.let {
                    listener?.didSelectRoute(it)
                }
            }
        }

    }
}
