/*
 * Defines the shared shape of an event as a sealed class whose abstract properties are supplied by
 * subclasses. It adds derived checks built on those properties: timing from the dates and the
 * clock, availability from the cancel flag, ownership from the organizers, and the current price
 * from the bid dates. Two extensions turn an event into a Firebase Analytics item bundle and into
 * a JSON-encoded FbProduct with quantity one.
 */
package com.obvonor.model

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvonor.model.event.EventDetailSection
import java.time.Instant
import java.util.Date
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

sealed class Event : HasCurrency {
    abstract val id: String
    abstract val line: Line
    abstract val title: String
    abstract val prices: EventPrices
    abstract val location: EventLocation
    abstract val rating: EventRating
    abstract val sections: List<EventDetailSection>?
    abstract val crew_details: EventV4CrewDetails?
    abstract val ages: AgeRange
    abstract val location_types: List<Tag>?
    abstract val description: String?
    abstract val additional_tags: List<Tag>?
    abstract val languages: List<String>?
    abstract val perks: List<String>?
    abstract val needed_from_guests: String?
    abstract var co_host_request: EventV4CoHostRequest?

    abstract val subject: Tag?
    abstract val mood: Tag?
    abstract val activity: Tag?

    abstract val hostCanContactEventFollowers: Boolean?
    abstract val additional_activities: List<Tag>?
    abstract val line_tag: Tag
    abstract var organizers: List<EventOrganizer>?
    abstract val organizer: EventOrganizer
    abstract val participant_friends:EventV4ParticipantFriends?
    abstract val invitationTickets : List<InvitationTicket>

    abstract val covers: List<String>
    abstract val dates: EventDates?
    abstract val main_chat_channel_url: String?
    abstract val participants: EventParticipants
    abstract val buyer: BaseComehomer?
    abstract val tickets: EventTickets
    abstract val actionState : EventActionState?

    abstract val status: Int
    abstract val attributes: EventAttributes
    abstract val maxPurchasableTickets: Int
    abstract override val currency: String?
    abstract var followers : Int
    abstract val refund: EventRefund?
    abstract val green_pass_required: Boolean?
    abstract val canBeBoughtForFriends: Boolean?

    fun notGoing(userId: String): Boolean {
        return this.participants.preview.filterIsInstance<RegisteredParticipant>().filter {
            it.user.id == userId
        }.any {
            it.cancelledNotRefunded
        }
    }

    val isOnline : Boolean
        get() = line == Line.online

    val isOffline : Boolean
        get() = !isOnline

    /**
     * Returns false when dates or end is null, so an event with no end never counts as ended.
     */
    val isEnded : Boolean get() = this.dates?.end?.before(Date()) ?: false

    val isStarted : Boolean
        get() {
            val start = this.dates?.start?.toInstant() ?: return false
            // The event counts as started 20 minutes early. With an 18:00 start, isStarted turns
            // true just after 17:40.
            val minus20Minutes = start.minusSeconds(20*60)
            return minus20Minutes.isBefore(Instant.now())
        }

    val isLive : Boolean get() {
        return !this.isEnded && this.isStarted
    }

    val isCancelled : Boolean get() = attributes.canceled

    /**
     * This ignores the start time, so a live event stays available until it ends or is cancelled.
     */
    val isAvalable : Boolean get() = !isCancelled && !isEnded

    fun isOwner(userId: String): Boolean {
        // When organizers is non-null, only that list is checked, even if it is empty. The single
        // organizer is consulted only when the list is null.
        return this.organizers?.any { it.id == userId } ?: (organizer.id == userId)
    }

    val price: Float
        get() {
            // Until dates.latebid the early bid is on: earlybid is returned and must be non-null
            // or this throws. Once it has passed, or with no latebid date, latebid is returned.
            return dates?.latebid?.let {
                if(it.after(Date())) {
                    return prices.earlybid!!
                }
                else {
                    return prices.latebid
                }
            } ?: prices.latebid
        }
}

fun Event.toFirebaseBundle() = Bundle().apply {
    putString(FirebaseAnalytics.Param.ITEM_ID, id)
    putString(FirebaseAnalytics.Param.ITEM_NAME, title)
    putString(FirebaseAnalytics.Param.ITEM_BRAND, organizer.id)
    putString(FirebaseAnalytics.Param.ITEM_VARIANT, "obvonor")
    // A missing subject is sent as an empty category instead of being left out.
    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, subject?.label ?: "")
}
fun Event.toFbProduct() =
    FbProduct(id = id, quantity = 1, price = price).let {
        Json.encodeToString(Json.serializersModule.serializer(typeOf<FbProduct>()), it)
    }
