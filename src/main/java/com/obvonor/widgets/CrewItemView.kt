/*
 * A compound view that shows a crew's circular avatar, its title and a pluralized member count.
 */
package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.CrewItemViewBinding
import com.obvonor.model.CrewResponseBase
import com.obvonor.ui.extensions.total

class CrewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var _binding: CrewItemViewBinding? = null
    private val binding get() = _binding!!

    init {
        CrewItemViewBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
            _binding = it
        }
    }

    fun layout(crew: CrewResponseBase, headerCustomColor: Int? = null) {
        // Glide shows the placeholder until the image at image_url loads, then crops it to a
        // circle.
        Glide.with(rootView)
            .load(crew.image_url)
            .placeholder(R.mipmap.user_placeholder)
            .circleCrop()
            .into(binding.avatar)
        binding.crewTitleLabel.text = crew.title
        // The total picks the plural form and is also the number written into it; kpis must be
        // non-null, or the !! throws.
        binding.crewMembersLabel.text =
            rootView.resources.getQuantityString(R.plurals.members, crew.kpis!!.total, crew.kpis!!.total)
        headerCustomColor?.let { }
    }
}
