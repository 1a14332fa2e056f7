/*
 * Binds each CrewItem into a data-bound row and passes row clicks to the listener held by the base
 * adapter.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.RowCrewDetailsBinding
import com.obvonor.ui.BaseRecyclerViewAdapter
import com.obvonor.ui.home.menu.host.crew.chat.CrewItem

class CrewDetailsSectionAdapter : BaseRecyclerViewAdapter<CrewItem, RowCrewDetailsBinding>() {

    override fun onBindViewHolder(holder: BaseRecyclerViewAdapter.Companion.BaseViewHolder<RowCrewDetailsBinding>, position: Int) {
        val item = items[position]

        holder.itemView.apply {
            holder.binding.item = item
            // Applies the new item at once, so a recycled row does not briefly show the previous
            // item's values.
            holder.binding.executePendingBindings()

            // With no listener set, clicks do nothing; the position passed is the one captured at
            // bind time.
            setOnClickListener { listener?.invoke(this, item, position) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BaseRecyclerViewAdapter.Companion.BaseViewHolder(
        RowCrewDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
