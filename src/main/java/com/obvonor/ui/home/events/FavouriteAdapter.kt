/*
 * Binds experiences into a paging list. Tapping a card asks the host HomeActivity to open that
 * experience's detail by its id.
 */
package com.obvonor.ui.home.events

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.Experience
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.peoplemet.bindExperience

class FavouriteAdapter(
    private val fragment: ObvonorFragment
) : MyPaginatingRvAdapter<Experience, LayoutExperienceBinding>() {

    override fun bindView(item: Experience, viewBinding: LayoutExperienceBinding) {
        viewBinding.bindExperience(item)
        // The handler captures this row's item, so it is set again on each bind.
        viewBinding.eventCard.setOnClickListener {
            (fragment.requireActivity() as HomeActivity).toEventDetailGenderAgeCheck(item.id)
        }
    }

    /**
     * Returns the row binding, passing attachToParent through unchanged.
     */
    override fun inflater(parent: ViewGroup, attachToParent: Boolean, layoutInflater: LayoutInflater) =
        LayoutExperienceBinding.inflate(layoutInflater, parent, attachToParent)
}
