/*
 * Binds each saved card to one list row that shows its alias, its type's name and its type's icon.
 * Tapping anywhere on a row hides the delete icon, shows a loading indicator and hands the card to
 * the constructor callback. The adapter never removes the card itself; the row changes again only
 * when `items` is reassigned and rows are rebound.
 */
package com.obvonor.ui.mangopay.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obvonor.databinding.LayoutMangopayManageCardItemBinding
import com.obvonor.model.MangopayCard
import com.obvonor.model.getType
import com.obvonor.ui.MyRvAdapter

class MangopayManageCardsAdapter(
    private val onCardDeleted: (MangopayCard) -> Unit
) : MyRvAdapter<MangopayCard, LayoutMangopayManageCardItemBinding>() {

    override fun bindView(
        item: MangopayCard,
        viewBinding: LayoutMangopayManageCardItemBinding
    ) {
        viewBinding.card.name.text = item.alias
        viewBinding.card.subType.text = item.getType().name
        viewBinding.card.icon.setImageDrawable(ContextCompat.getDrawable(viewBinding.root.context, item.getType().icon))
        // Every bind resets the row to its idle state, so a recycled view cannot keep the spinner
        // from an earlier tap on another card.
        viewBinding.loading.visibility = View.GONE
        viewBinding.delete.visibility = View.VISIBLE
        // The listener sits on the whole root view, not on the delete icon alone, so a tap
        // anywhere on the row starts the deletion.
        viewBinding.root.setOnClickListener {
            viewBinding.loading.visibility = View.VISIBLE
            viewBinding.delete.visibility = View.GONE
            // The callback runs after the view state changes, so the spinner is already showing
            // while the caller works.
            onCardDeleted(item)
        }
        // The last card has no separator below it
        viewBinding.separator.visibility = if (items.indexOf(item) == items.size - 1) View.GONE else View.VISIBLE
    }

    /**
     * The binding is inflated from the parent's context and not attached, because the RecyclerView
     * attaches item views itself.
     */
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ) = LayoutMangopayManageCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
