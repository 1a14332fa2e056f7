/*
 * Binds each HostBonus to a bonus card with its image loaded by Glide and scaled to fit, its title
 * and its subtitle, and reports a tap on the card to the shared listener with the root view, item
 * and position. addItems replaces the whole list and redraws every row.
 */
package com.obvonor.ui.home.menu.host.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutBonusBinding
import com.obvonor.model.host_stats.HostBonus
import com.obvonor.ui.BaseRecyclerViewAdapter
import com.obvonor.ui.BaseRecyclerViewAdapter.Companion.BaseViewHolder

class HostCouponAdapter : BaseRecyclerViewAdapter<HostBonus, LayoutBonusBinding>() {
    override fun addItems(items: List<HostBonus>) {
        // The list is copied, so later edits to the caller's list do not reach the adapter unless
        // addItems runs again.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LayoutBonusBinding>, position: Int) {
        val item = items[position]
        Glide.with(holder.itemView.context)
            .load(item.image)
            .centerInside()
            .into(holder.binding.background)

        holder.binding.title.text = item.title
        holder.binding.message.text = item.subtitle

        // The listener is read when the tap happens, so when it is null a tap does nothing.
        holder.binding.root.setOnClickListener {
            listener?.invoke(holder.binding.root, item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LayoutBonusBinding> {
        val binding = LayoutBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding)
    }
}
