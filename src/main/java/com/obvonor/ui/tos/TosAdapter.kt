/*
 * Renders each terms entry, paired with its accepted flag, as an HTML label plus a checkbox, and
 * forwards label taps and checkbox changes to the two callbacks the owner supplies.
 */
package com.obvonor.ui.tos

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.ItemTosBinding
import com.obvonor.model.Tos
import com.obvonor.ui.MyRvAdapter

class TosAdapter (
    var onChecked: (Tos) -> Unit = {},
    var onClicked: (Tos) -> Unit = {}
) : MyRvAdapter<Pair<Tos, Boolean>, ItemTosBinding>() {

    override fun bindView(item: Pair<Tos, Boolean>, viewBinding: ItemTosBinding) {
        // Prefers the description and falls back to the label only when the description is null;
        // either one is parsed as HTML.
        viewBinding.label.text = Html.fromHtml(item.first.description ?: item.first.label)
        viewBinding.label.setOnClickListener {
            onClicked(item.first)
        }
        // Detaching the listener first stops a recycled row's old listener, or the programmatic
        // isChecked below, from firing onChecked.
        viewBinding.checkbox.setOnCheckedChangeListener(null)
        viewBinding.checkbox.isChecked = item.second
        // The new checked state is ignored; only the item is passed on.
        viewBinding.checkbox.setOnCheckedChangeListener { button, b ->
            onChecked(item.first)
        }

    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): ItemTosBinding {
        return ItemTosBinding.inflate(layoutInflater,parent,attachToParent)
    }


}
