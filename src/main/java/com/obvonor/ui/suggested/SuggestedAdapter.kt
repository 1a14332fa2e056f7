/*
 * Binds suggested people into paginated list rows and lets the user toggle each row's selection.
 * Selection lives in the caller's selectedComehomers set. Each add is paired with increaseSelected
 * and each remove with decreaseSelected, so the view model's count follows the set's size.
 */
package com.obvonor.ui.suggested

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutSuggestedComehomerBinding
import com.obvonor.model.SuggestedComehomer
import com.obvonor.ui.MyPaginatingRvAdapter

class SuggestedAdapter(private val viewModel: SuggestedViewModel, private val selectedComehomers: MutableSet<SuggestedComehomer>) :
    MyPaginatingRvAdapter<SuggestedComehomer, LayoutSuggestedComehomerBinding>() {

    override fun bindView(
        item: SuggestedComehomer,
        viewBinding: LayoutSuggestedComehomerBinding
    ) {
        viewBinding.name.text = item.display_name
        viewBinding.city.text = item.location.city
        viewBinding.status.text = item.status.statusString(viewBinding.root.context)
        viewBinding.perks.text = item.kpis.joinToString(", ")

        Glide.with(viewBinding.root)
            .load(item.avatar)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(viewBinding.avatar)

        viewBinding.badge.isVisible = item.status.superhost

        // Rows are recycled, so the check icon is set again from the set on every bind rather than
        // kept from the item previously shown in this row.
        viewBinding.setSelectedDrawable(item)

        viewBinding.root.setOnClickListener {
            // Toggle: an item already in the set is removed and the count lowered, otherwise it is
            // added and the count raised; membership follows SuggestedComehomer equality.
            if(selectedComehomers.contains(item)){
                selectedComehomers.remove(item)
                viewModel.decreaseSelected()
            }else{
                selectedComehomers.add(item)
                viewModel.increaseSelected()
            }
            // Only this row's icon is redrawn after the toggle.
            viewBinding.setSelectedDrawable(item)

        }

    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutSuggestedComehomerBinding =
        LayoutSuggestedComehomerBinding.inflate(layoutInflater, parent, attachToParent)


    private fun LayoutSuggestedComehomerBinding.setSelectedDrawable(item: SuggestedComehomer) {
        val selectedResource = if(selectedComehomers.contains(item)) R.drawable.ic_suggested_checked else R.drawable.ic_suggested_unchecked
        check.setImageDrawable(ContextCompat.getDrawable(root.context, selectedResource))
    }
}
