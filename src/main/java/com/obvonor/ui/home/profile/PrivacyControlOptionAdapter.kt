/*
 * Binds privacy-control options to recycled rows. Each row observes suggestionPreference and shows
 * the checked drawable only when the current value equals its option id. Tapping a row writes that
 * id back, and every observing row then redraws. The observer is stored as a view tag so a
 * recycled row drops its old observer before attaching a new one.
 */
package com.obvonor.ui.home.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.obvonor.R
import com.obvonor.databinding.LayoutPrivacyControlOptionBinding
import com.obvonor.ui.MyRvAdapter

class PrivacyControlOptionAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: PrivacyControlViewModel
) : MyRvAdapter<PrivacyControlOption, LayoutPrivacyControlOptionBinding>() {
    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutPrivacyControlOptionBinding {
        return LayoutPrivacyControlOptionBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun bindView(
        item: PrivacyControlOption,
        viewBinding: LayoutPrivacyControlOptionBinding
    ) {
        // Example: a row first bound to option "a" and then reused for "b" must stop its "a"
        // observer. Otherwise that observer keeps comparing against "a" and overwrites the icon
        // for "b".
        @Suppress("UNCHECKED_CAST")
        val previous = viewBinding.check.getTag(R.id.check) as? Observer<String>
        if (previous != null) {
            viewModel.suggestionPreference.removeObserver(previous)
        }
        val observer =
            Observer<String> { preference ->
                val checkDrawableRes = if (preference == item.id) {
                    R.drawable.ic_suggested_checked
                } else {
                    R.drawable.ic_suggested_unchecked
                }

                viewBinding.check.setImageDrawable(
                    ContextCompat.getDrawable(
                        viewBinding.root.context,
                        checkDrawableRes
                    )
                )
            }
        viewBinding.check.setTag(R.id.check, observer)
        // Observers are tied to viewLifecycleOwner and are removed when that lifecycle is
        // destroyed. While the owner is active, LiveData delivers the current value right away, so
        // the icon shows the right state at once.
        viewModel.suggestionPreference.observe(viewLifecycleOwner, observer)

        viewBinding.text.text = item.title

        viewBinding.root.setOnClickListener {
            // Only the preference is set here; the icons change through the observers above, not
            // directly.
            viewModel.setSuggestionPreference(item.id)
        }
    }

}
