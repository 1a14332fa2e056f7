/*
 * Shows a payment receipt as a list in which each receipt item becomes either a separator row or a
 * label-and-amount row. getItemViewType picks the row kind from the item's type, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then fills in only the value
 * rows. The adapter passes itself to value rows as their HasCurrency formatter, so every amount is
 * formatted in the receipt's currency.
 */
package com.obvonor.ui.mangopay.receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.airbnb.paris.utils.setPaddingStart
import com.obvonor.R
import com.obvonor.databinding.LayoutReceiptSeparatorItemBinding
import com.obvonor.databinding.LayoutReceiptValueItemBinding
import com.obvonor.model.HasCurrency
import com.obvonor.model.PaymentReceipt
import com.obvonor.model.PaymentReceiptItem
import com.obvonor.model.PaymentReceiptItemType

internal const val VIEW_TYPE_VALUE = 0

internal const val VIEW_TYPE_SEPARATOR = 1

class ReceiptAdapter(private val receipt: PaymentReceipt) : RecyclerView.Adapter<ViewHolder>(), HasCurrency {

    override val currency: String = receipt.currency

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == VIEW_TYPE_VALUE) {
            ReceiptValueViewHolder(LayoutReceiptValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)
        } else {
            ReceiptSeparatorViewHolder(LayoutReceiptSeparatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemCount() = receipt.items.count()

    override fun getItemViewType(position: Int): Int {
        // Only Separator items get the separator layout, and every other type, including Discount
        // and Total, becomes a value row.
        return if (receipt.items[position].type == PaymentReceiptItemType.Separator) VIEW_TYPE_SEPARATOR else VIEW_TYPE_VALUE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Separator rows show no item data, so only value holders are bound.
        when(holder) {
            is ReceiptValueViewHolder -> holder.bind(receipt.items[position])
        }
    }

    class ReceiptValueViewHolder(private val binding: LayoutReceiptValueItemBinding, private val formatter: HasCurrency) : ViewHolder(binding.root) {
        fun bind(item: PaymentReceiptItem) {
            binding.label.text = item.text
            // Every non-separator item must have a non-null value, or the !! throws. The value is
            // read as cents, so 1250 is passed on as 1250f with isCents set.
            binding.value.text = formatter.formatValuePre(item.value!!.toFloat(), isCents = true)
            // Discount amounts are green, the total uses the primary colour, and all other amounts
            // use text_bold. The colour is set on every bind so that a recycled holder never keeps
            // the colour of an earlier item.
            binding.value.setTextColor(
                ContextCompat.getColor(binding.root.context, when(item.type) {
                    PaymentReceiptItemType.Discount -> R.color.green
                    PaymentReceiptItemType.Total -> R.color.primary
                    else -> R.color.text_bold
                })
            )

            // Breakdown lines and Credits are indented by margin_normal. Every other row is set to
            // 0, which clears any indent left over from an item the holder showed before.
            binding.label.setPaddingStart(
                when(item.type) {
                    PaymentReceiptItemType.PassNominalPrice, PaymentReceiptItemType.PassOptionPrice, PaymentReceiptItemType.CostOfService, PaymentReceiptItemType.Credits -> {
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_normal)
                    }
                    else -> {
                        0
                    }
                }
            )
        }
    }

    class ReceiptSeparatorViewHolder(binding: LayoutReceiptSeparatorItemBinding) : ViewHolder(binding.root)
}
