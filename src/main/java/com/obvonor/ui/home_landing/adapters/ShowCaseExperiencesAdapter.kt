/*
 * Shows the experience suggestions of one ShowCaseEventSuggestionsGroup as cards with a
 * Glide-loaded image, an optional tinted badge and a title, and reports a tap on a card to
 * listener as that card's route. The owner assigns item and listener, and each row is read from
 * item.items by position when it is bound.
 */
package com.obvonor.ui.home_landing.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutShowcaseExperienceItemBinding
import com.obvonor.model.showcase.ShowCaseEventSuggestionsGroup
import com.obvonor.ui.MyViewHolder

class ShowCaseExperiencesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * Supplies every row, and a null group gives an empty list. Assigning it makes no notify call
     * here.
     */
    var item: ShowCaseEventSuggestionsGroup? = null
    var listener: ShowCaseInterface? = null

    override fun getItemCount(): Int {
        return item?.items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MyViewHolder(
            LayoutShowcaseExperienceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold because onCreateViewHolder only builds MyViewHolder around this binding
        // type.
        val binding = (holder as MyViewHolder<*>).binding as LayoutShowcaseExperienceItemBinding

        item?.items?.get(position)?.let { item ->
            Glide.with(binding.root)
                .load(item.image)
                .centerCrop()
                .into(binding.itemImage)

            // Visibility is set on every bind, not only when a badge exists, so a recycled card
            // that showed a badge hides it again.
            binding.itemLabelCard.visibility = if (item.badge != null) View.VISIBLE else View.GONE
            item.badge?.let {
                binding.itemLabelCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.root.context, it.tint.color)
                )
                binding.itemLabelText.text = it.title
            }
            binding.itemTitle.text = item.title
            // Each bind replaces the listener with one tied to this row's item. A tap does nothing
            // when target or listener is null.
            binding.root.setOnClickListener {
                item.target?.let {
                    listener?.didSelectRoute(it)
                }
            }
        }
    }
}
