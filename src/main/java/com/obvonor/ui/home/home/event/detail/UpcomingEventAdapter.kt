/*
 * Shows experiences as cards using the shared `bindExperience` binding, and opens the event detail
 * flow when a card is tapped.
 */
package com.obvonor.ui.home.home.event.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.Experience
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.peoplemet.bindExperience

class UpcomingEventAdapter(private val fragment: ObvonorFragment) : MyPaginatingRvAdapter<Experience, LayoutExperienceBinding>() {

    override fun inflater(parent: ViewGroup, attachToParent: Boolean, layoutInflater: LayoutInflater) = LayoutExperienceBinding.inflate(layoutInflater, parent, attachToParent)

    override fun bindView(item: Experience, viewBinding: LayoutExperienceBinding) {
        viewBinding.bindExperience(item)
        viewBinding.eventCard.setOnClickListener {
            (fragment.requireActivity() as HomeActivity).toEventDetailGenderAgeCheck(item.id)
        }
    }
}
