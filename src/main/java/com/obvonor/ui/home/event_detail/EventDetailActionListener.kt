/*
 * Declares the callbacks that event-detail section holders use to read the current user and event
 * state and to report taps back to whatever screen implements them. The adapter hands one instance
 * to many of the holders it creates.
 */
package com.obvonor.ui.home.event_detail

import com.obvonor.model.CrewResponseBase
import com.obvonor.model.EventActionState
import com.obvonor.model.EventCard
import com.obvonor.model.EventOrganizer
import com.obvonor.model.EventV4CrewDetails
import com.obvonor.model.event.EventDetailInclusionsEntry
import com.obvonor.model.event.EventDetailInterestedPeopleType
import com.obvonor.model.event.EventDetailItineraryEntry
import kotlinx.coroutines.Job

interface EventDetailActionListener {
    /**
     * May return null, so callers must cope with no signed-in user id.
     */
    fun getUserId(): String?

    fun getActionState(): EventActionState?
    fun getEventFollowStatus(): Boolean

    fun onViewEvent(id: String)
    fun onViewCrew(crew: CrewResponseBase)
    fun onSeeParticipants()
    fun onBuy()
    fun onChatWithHost()
    fun onDiscoverItinerary(itinerary: List<EventDetailItineraryEntry>?)
    fun onSeeInterestedUsers(type: EventDetailInterestedPeopleType)
    fun onViewUser(userId: String)
    fun onViewPhoto(url: String)
    fun onFollowEvent()
    /**
     * Returns the Job running the follow change, so a caller can wait for or cancel it.
     */
    fun onFollowOrUnfollowEvent(event: EventCard): Job
    fun onFollowHost(host: EventOrganizer?)
    fun shouldShowParticipantsChecklist(): Boolean
    fun onWhatsNotIncluded(entries: List<EventDetailInclusionsEntry>?)
    fun onJoinCrew(crew: EventV4CrewDetails)
}
