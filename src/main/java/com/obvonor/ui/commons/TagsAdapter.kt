/*
 * Adapter that binds Tag items into list rows through MyRvAdapter's inflate and bind hooks. Each
 * row shows the tag's label. If the tag has an icon, Glide loads it into the icon view, and the
 * view's visibility is set from whether an icon exists.
 */
package com.obvonor.ui.commons

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutItemTagBinding
import com.obvonor.model.Tag
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.extensions.visible

class TagsAdapter : MyRvAdapter<Tag, LayoutItemTagBinding>() {

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutItemTagBinding {
        return LayoutItemTagBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun bindView(item: Tag, viewBinding: LayoutItemTagBinding) {
        viewBinding.tagText.text = item.label

        viewBinding.icon.visible(item.icon != null)
        item.icon?.let { icon ->
            Glide.with(viewBinding.icon)
                .load(icon)
                .into(viewBinding.icon)
        }
    }
}
