/*
 * Binds one language row and toggles that language's code in a selection set shared with the
 * caller. setLanguage pushes the language, its flag drawable, the checked icon and the current
 * checked state into the binding, then installs a click listener on the toggle button. Each click
 * flips the checked flag, updates the shared set and reports through checker whether any language
 * remains selected.
 */
package com.obvonor.ui.auth.location

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.LayoutLanguageBinding
import com.obvonor.ui.auth.Language
import com.google.android.material.button.MaterialButton

class LanguageViewHolder(private val databinding: LayoutLanguageBinding,
                         private val selectedLanguage: HashSet<String>,
                         private val context: Context,
                         private val checkedIcon: Drawable,
                         private val checker: (Boolean) -> Unit = {}) :
    RecyclerView.ViewHolder(databinding.root) {

    fun setLanguage(lang: Language) {
        databinding.language = lang
        // Checked state is read from the shared set rather than kept in the holder, so a recycled
        // holder shows the state of the language now bound.
        databinding.checked = selectedLanguage.contains(lang.code)
        databinding.selectedLanguage = selectedLanguage
        databinding.executePendingBindings()
        databinding.icon = ResourcesCompat.getDrawable(
            context.resources, lang.flagResId, null)
        databinding.checkedIcon = checkedIcon
        itemView.findViewById<MaterialButton>(R.id.lang_toogl).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Example: with the set {"en"}, tapping the "en" row flips checked to false,
                    // removes "en" and calls checker(false).
                    databinding.checked?.let {
                        val newState = !it
                        databinding.checked = newState
                        if (newState) {
                            selectedLanguage.add(lang.code)
                        } else {
                            selectedLanguage.remove(lang.code)
                        }
                        checker(selectedLanguage.isNotEmpty())
                    }
                }

            }
        )
    }
}
