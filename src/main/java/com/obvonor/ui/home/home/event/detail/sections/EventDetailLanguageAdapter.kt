/*
 * RecyclerView adapter that turns each language code into a row showing the language's name in the
 * device locale next to its flag. MyRvAdapter supplies the item list, and this class only inflates
 * and binds the row binding.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutItemLanguageBinding
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.auth.flags
import com.obvonor.ui.auth.getFlagDrawableId
import java.util.Locale

class EventDetailLanguageAdapter : MyRvAdapter<String, LayoutItemLanguageBinding>() {
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutItemLanguageBinding =
        LayoutItemLanguageBinding.inflate(layoutInflater, parent, attachToParent)


    override fun bindView(item: String, viewBinding: LayoutItemLanguageBinding) {
        // For example, "fr" under an English default locale displays "French".
        viewBinding.language.text = Locale(item).getDisplayLanguage(Locale.getDefault())
        // The flag resource id comes from flags.getFlagDrawableId for the code, and the resulting
        // drawable may be null.
        val icon: Drawable? = ResourcesCompat.getDrawable(viewBinding.root.context.resources, flags.getFlagDrawableId(item), null)
        Glide.with(viewBinding.root).load(icon).into(viewBinding.flagIcon)
    }
}
