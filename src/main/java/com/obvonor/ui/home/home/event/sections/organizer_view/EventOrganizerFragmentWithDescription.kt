/*
 * Adds the organizer's description to the parent organizer screen. After the parent builds the
 * view, it observes the view model's event and keeps only non-null successValue results. It then
 * writes the organizer's description into the binding and makes it visible.
 */
package com.obvonor.ui.home.home.event.sections.organizer_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.obvonor.model.Event

class EventOrganizerFragmentWithDescription : EventOrganizerFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Only non-null events are forwarded
        val event = MediatorLiveData<Event?>().apply {
            addSource(viewModel.event.map { it.successValue }) {
                if (it != null) value = it
            }
        }

        event
            .map { it!! }
            .observe(viewLifecycleOwner) {
                // The safe calls skip the update whenever _dataBinding is null.
                _dataBinding?.hostDescription?.text = it.organizer.description
                _dataBinding?.hostDescription?.visibility = View.VISIBLE
            }

        return view
    }
}
