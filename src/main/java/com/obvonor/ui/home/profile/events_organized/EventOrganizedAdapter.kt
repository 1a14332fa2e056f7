/*
 * Binds each Experience into a card through the shared bindExperience helper. Tapping a card opens
 * that event's detail screen, identified by the item's id.
 */
package com.obvonor.ui.home.profile.events_organized

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obvonor.databinding.LayoutExperienceBinding
import com.obvonor.model.Experience
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MyPaginatingRvAdapter
import com.obvonor.ui.home.profile.peoplemet.bindExperience

class EventOrganizedAdapter(private val fragment: ObvonorFragment): MyPaginatingRvAdapter<Experience, LayoutExperienceBinding>(){
    override fun bindView(item: Experience, viewBinding: LayoutExperienceBinding) {

        viewBinding.bindExperience(item)

        // navigate is called on the fragment given at construction, using the action generated for
        // EventsOrganizedFragment.
        viewBinding.eventCard.setOnClickListener { fragment.navigate(EventsOrganizedFragmentDirections.eventsOrganizedFragmentToEventDetailFragment(item.id)) }

    }

    override fun inflater(
        parent: ViewGroup,
        attachToParent: Boolean,
        layoutInflater: LayoutInflater
    ): LayoutExperienceBinding =
        LayoutExperienceBinding.inflate(layoutInflater, parent, attachToParent)
}
