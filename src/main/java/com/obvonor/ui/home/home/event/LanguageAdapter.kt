/*
 * Binds language codes to list rows, showing each language's name in the device's current locale
 * next to a flag image.
 */
package com.obvonor.ui.home.home.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutItemLanguageBinding
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.auth.flags
import com.obvonor.ui.auth.getFlagDrawableId
import java.util.Locale

class LanguageAdapter : MyRvAdapter<String, LayoutItemLanguageBinding>() {
  override fun bindView(item: String, viewBinding: LayoutItemLanguageBinding) {
    // Java's Locale gives the name, for example "it" under an English default shows "Italian". A
    // code it has no name for is shown as the code itself.
    viewBinding.language.text = Locale(item).getDisplayLanguage(Locale.getDefault())
    val icon = ResourcesCompat.getDrawable(
      viewBinding.root.context.resources,
      getFlagDrawableId(flags, item),
      null
    )
    // Glide is tied to the row's root view, so loading into flagIcon follows that view's
    // lifecycle.
    Glide.with(viewBinding.root).load(icon).into(viewBinding.flagIcon)
  }

  override fun inflater(
    parent: ViewGroup,
    attachToParent: Boolean,
    layoutInflater: LayoutInflater
  ): LayoutItemLanguageBinding {
    return LayoutItemLanguageBinding.inflate(layoutInflater, parent, attachToParent)
  }
}
