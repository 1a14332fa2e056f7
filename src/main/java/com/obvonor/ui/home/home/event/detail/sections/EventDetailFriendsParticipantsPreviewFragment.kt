/*
 * Shows a preview of friends who joined an event, but only when the viewer is not the owner, the
 * event has not ended and the friend counter is positive. The section starts hidden. A
 * MediatorLiveData keeps the last successfully loaded event, and switchMap pairs it with each user
 * emission. Each pair rebinds the adapter's row listener, the plural label and the preview list.
 * Tapping a row opens that friend's profile, and tapping the section opens the full friends
 * participant list.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.ParticipantType
import com.obvonor.model.ParticipantsTicket
import com.obvonor.model.RegisteredParticipant
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.ui.home.home.event.EventParticipantAdapter

class EventDetailFriendsParticipantsPreviewFragment: EventDetailParticipantsFragment(){
    override fun setupData() {
        // Kept hidden until the observer below has decided whether the section applies.
        _dataBinding?.root?.visibility=View.GONE

        // forwards only the events that have been loaded successfully
        val loadedEvent = MediatorLiveData<Event?>()
        // Loading or failed results map to null and are dropped, so the last loaded event stays on
        // screen.
        loadedEvent.addSource(viewModel.event.map { it.successValue }) { e ->
            if (e != null) loadedEvent.value = e
        }

        loadedEvent
            .map { it!! }
            .switchMap { e ->
                viewModel.user.map {    u-> u to e  }
            }
            .observe(viewLifecycleOwner){ (user, event) ->
                adapter.listener = object : EventParticipantAdapter.EventParticipantListener {
                    override fun didSelectRowAtIndex(index: Int) {
                        // The index is the row position in the same preview list used to fill
                        // adapter.all, so rows and profiles line up.
                        navigate(HomeNavGraphDirections.toComehomerProfile(event.participant_friends!!.preview[index].id))
                    }
                }
                // After the view is destroyed the binding is null, so the views are left alone,
                // though the listener above is already set.
                val binding = _dataBinding ?: return@observe
                binding.recyclerView.adapter = adapter
                val counter = event?.participant_friends?.counter ?: 0
                // For example, a counter of 3 for a non-owner of an ongoing event shows the
                // section with the plural text for 3, while a counter of 0 hides it.
                if (!event.isOwner(user!!.id) && !event.isEnded && counter>0){
                    binding.root.visibility=View.VISIBLE
                    binding.partecipantsText.visibility = View.GONE
                    val followersString = binding.root.context.resources.getQuantityString(
                        R.plurals.followersJoin,
                        counter,
                        counter
                    )
                    binding.partecipantsLabel.text = if (counter == 0) ""
                    else followersString

                    // Each preview friend is wrapped as a registered participant with a
                    // ParticipantsTicket(false, 0, null) and a false flag.
                    adapter.all = event?.participant_friends?.preview?.map{ RegisteredParticipant(ParticipantType.registered, it, ParticipantsTicket(false, 0, null), false) } ?: emptyList()
                    binding.allPartecipants.visibility=View.VISIBLE

                    // The event id is passed under the "event_id" key.
                    binding.root.setOnClickListener {
                        navController.navigate(
                            R.id.eventPartecipantsFriendsFragment,
                            bundleOf("event_id" to event?.id),
                            defaultNavOptions,
                        )
                    }
                }else {
                    binding.root.visibility=View.GONE
                    // Clears the list so friends from an earlier pair are not left in the adapter.
                    adapter.all = listOf()
                }
            }

    }

}
