/*
 * Models an online event parsed from JSON by a Moshi-generated adapter, which maps snake_case keys
 * straight onto the overridden Event properties and renames a few keys through @Json. Once built,
 * the init block rewrites the cancellation flag on the shared attributes object from the numeric
 * status.
 */
package com.obvonor.model

import com.obvonor.model.event.EventDetailSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a key is absent, the generated adapter falls back to the Kotlin default, so a missing
 * max_purchasable_tickets yields 1. A non-null property with no default that is missing or null
 * makes parsing fail. An explicit null for languages still gives null despite its default.
 */
@JsonClass(generateAdapter = true)
data class EventOnline(
    override val id: String,
    override val status: Int,
    override val currency: String,
    override val covers: List<String>,
    override val description: String,
    override val dates: EventDates?,
    override val organizer: EventOrganizer,
    override val ages: AgeRange,
    override val languages: List<String>? = listOf(),
    override val location: OnlineEventLocation,
    override val participant_friends: EventV4ParticipantFriends?,
    override val participants: EventParticipants,
    override val perks: List<String>,
    override val rating: EventRating,
    override val tickets: EventTickets,
    override val prices: EventPrices,
    override val green_pass_required: Boolean?,
    override val attributes: EventAttributes,
    override val refund: EventRefund,
    override val title: String,
    override var followers: Int,
    override val line: Line,
    override val crew_details: EventV4CrewDetails?,
    override val main_chat_channel_url: String?,
    override var co_host_request: EventV4CoHostRequest?,
    override var organizers: List<EventOrganizer>?,
    override val location_types: List<Tag>?,
    override val subject: Tag?,
    override val activity: Tag?,
    override val additional_activities: List<Tag>?,
    override val mood: Tag?,
    override val additional_tags: List<Tag>?,
    override val needed_from_guests: String?,
    override val line_tag: Tag,
    @Json(name = "invitation_tickets") override val invitationTickets: List<InvitationTicket> = listOf(),
    override val buyer: BaseComehomer?,
    @Json(name = "can_be_bought_for_friends") override val canBeBoughtForFriends: Boolean?,
    @Json(name = "prospect_management") override val hostCanContactEventFollowers: Boolean?,
    @Json(name = "max_purchasable_tickets") override val maxPurchasableTickets: Int = 1,
    @Json(name = "components") override val sections: List<EventDetailSection>?,
    @Json(name = "action_state") override val actionState: EventActionState?,
) : Event() {
    // This runs on every construction, copy() included, and mutates the passed attributes
    // instance. It overrides any parsed value, so status 0 sets canceled to false even if the JSON
    // said true.
    init {
        // A status of 1 marks the event as canceled
        attributes.canceled = (status == 1)
    }
}
