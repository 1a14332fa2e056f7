/*
 * Renders the host header: an avatar with a placeholder, the name, an optional role, a star rating
 * with its formatted score, and a progress section with an HTML subtitle and an underlined
 * call-to-action link. Only the link reports taps, passing the root view, item and position to the
 * listener. addItems replaces the list and rebinds every row.
 */
package com.obvonor.ui.home.menu.host.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.HostStatsHeaderBinding
import com.obvonor.model.host_stats.HostHeaderStruct
import com.obvonor.ui.BaseRecyclerViewAdapter
import com.obvonor.ui.BaseRecyclerViewAdapter.Companion.BaseViewHolder
import com.obvonor.ui.extensions.prettyFormat
import com.obvonor.widgets.rating_bars.StaticRatingBar

class HostHeaderAdapter : BaseRecyclerViewAdapter<HostHeaderStruct, HostStatsHeaderBinding>() {
    override fun addItems(items: List<HostHeaderStruct>) {
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<HostStatsHeaderBinding>, position: Int) {
        val item = items[position]
        val context = holder.itemView.context

        Glide.with(context)
            .load(item.imageUrl)
            .centerInside()
            .placeholder(R.drawable.user_placeholder)
            .into(holder.binding.headaerImage)

        holder.binding.headerTitle.text = item.name
        // role is a nullable string resource id. When it is null the view is hidden and its text
        // is left unchanged.
        holder.binding.role.visibility = if (item.role == null) View.GONE else View.VISIBLE
        if (item.role != null) holder.binding.role.text = context.getString(item.role!!)
        // The same score drives both the stars and the text next to them.
        StaticRatingBar.setRating(holder.binding.ratingBar, item.score.toFloat())
        holder.binding.ratingText.text = item.score.prettyFormat()

        holder.binding.progressTitle.text = item.progressTitle
        // progressText is parsed as HTML, so markup in it appears as styling, not as raw tags.
        holder.binding.progressSubtitle.text =
            HtmlCompat.fromHtml(item.progressText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.binding.progressCta.text = item.ctaText
        holder.binding.progressCta.visibility =
            if (item.ctaText.isEmpty()) View.GONE else View.VISIBLE
        holder.binding.progressCta.paintFlags =
            holder.binding.progressCta.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        holder.binding.progressCta.setOnClickListener {
            listener?.invoke(holder.binding.root, item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<HostStatsHeaderBinding> {
        val binding =
            HostStatsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding)
    }
}
