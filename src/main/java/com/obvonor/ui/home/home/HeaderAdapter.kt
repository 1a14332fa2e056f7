/*
 * Shows a header whose title is the String item and whose remove button is underlined; pressing
 * the button calls onRemoveClicked with no argument, so the caller decides what to remove.
 */
package com.obvonor.ui.home.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.LayoutHomeHeaderBinding
import com.obvonor.ui.MyRvAdapter

class HeaderAdapter(private val onRemoveClicked: () -> Unit) : MyRvAdapter<String, LayoutHomeHeaderBinding>() {
    override fun bindView(item: String, viewBinding: LayoutHomeHeaderBinding) {
        // ORs the underline bit into the existing flags so other paint flags stay set, and binding
        // again leaves them unchanged.
        viewBinding.removeButton.paintFlags = viewBinding.removeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewBinding.titleName.text = item

        viewBinding.removeButton.setOnClickListener { onRemoveClicked() }
    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutHomeHeaderBinding {
        return LayoutHomeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
