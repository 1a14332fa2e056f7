/*
 * Lists payment methods, either saved cards or external methods, in a RecyclerView and marks the
 * one held in selectedMethod. A row click goes to the onCardClicked callback, and the caller
 * decides whether to set selectedMethod. Setting it notifies the previous row with no payload and
 * the new row with the method as payload. onBindViewHolder handles that payload by toggling only
 * the mark, without redoing name, icon and subtype.
 */
package com.obvonor.ui.mangopay.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obvonor.databinding.LayoutMangopayPaymentMethodItemBinding
import com.obvonor.model.MangopayCard
import com.obvonor.model.MangopayExternalPaymentMethod
import com.obvonor.model.MangopayPaymentMethod
import com.obvonor.model.getType
import com.obvonor.model.icon
import com.obvonor.model.name
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.MyViewHolder

class MangopaySelectPaymentMethodAdapter(
    private val onCardClicked: (MangopayPaymentMethod) -> Unit
) : MyRvAdapter<MangopayPaymentMethod, LayoutMangopayPaymentMethodItemBinding>() {

    /**
     * Rows are located by equals. Setting the value that is already selected notifies that row
     * twice, first for a full rebind and then with the payload.
     */
    var selectedMethod: MangopayPaymentMethod? = null
        set(value) {
            val old = field
            field = value
            if (old != null)
                notifySelectedChanged(old, false)
            if (value != null)
                notifySelectedChanged(value, true)
        }

    // A null payload forces a full rebind; the method itself as payload only updates the selection mark
    private fun notifySelectedChanged(method: MangopayPaymentMethod, isSelected: Boolean) {
        // indexOfFirst uses equals, so only the first equal item in the list is notified.
        notifyItemChanged(
            items.indexOfFirst { it == method },
            if (isSelected) method else null
        )
    }

    override fun bindView(
        item: MangopayPaymentMethod,
        viewBinding: LayoutMangopayPaymentMethodItemBinding
    ) {
        // A subtype that matches neither branch gets only the selection mark and the click
        // listener below.
        when (item) {
            is MangopayCard -> {
                // This is set visible again because a recycled row may have come from an external
                // method, which hides subType.
                viewBinding.subType.visibility = View.VISIBLE
                viewBinding.name.text = item.alias
                viewBinding.subType.text = item.getType().name
                viewBinding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        viewBinding.root.context,
                        item.getType().icon
                    )
                )
            }

            is MangopayExternalPaymentMethod -> {
                viewBinding.subType.visibility = View.GONE
                viewBinding.name.text = item.name()
                viewBinding.icon.setImageDrawable(
                    ContextCompat.getDrawable(viewBinding.root.context, item.icon())
                )
            }
        }
        // Read from selectedMethod at bind time, so the full rebind of the previous row clears its
        // mark.
        viewBinding.selected.visibility = if (item == selectedMethod) View.VISIBLE else View.GONE
        viewBinding.root.setOnClickListener { onCardClicked(item) }
    }

    override fun onBindViewHolder(
        holder: MyViewHolder<LayoutMangopayPaymentMethodItemBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A null payload reaches this method as an empty list and takes the base class bind. Only
        // the first payload is read, and a payload of any other type changes nothing.
        if (payloads.isNotEmpty()) {
            when (val payload = payloads[0]) {
                is MangopayPaymentMethod -> holder.binding.selected.visibility =
                    if (payload == selectedMethod) View.VISIBLE else View.GONE
            }
        } else
            super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * The binding is inflated from the parent's context with attachToParent false, because
     * RecyclerView attaches item views itself.
     */
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ) = LayoutMangopayPaymentMethodItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    )

}
