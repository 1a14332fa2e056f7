/*
 * Reuses the participants screen but supplies an EventFriendsParticipantsViewModel, built with the
 * event id from the "event_id" argument or, when that is absent, from the navigation args.
 */
package com.obvonor.ui.home.home.event

import androidx.navigation.fragment.navArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FriendPartecipantsFragment : EventPartecipantsFragment() {

    private val args by navArgs<FriendPartecipantsFragmentArgs>()
    override val viewModel: EventFriendsParticipantsViewModel by viewModel{
        parametersOf(requireArguments().getString("event_id") ?: args.eventId)
    }

}
