/*
 * Builds the navigation actions that leave the event detail screen, each as a NavDirections object
 * that pairs an action id with a Bundle of arguments. Callers reach them only through the
 * companion's factory methods. One group of factories forwards unchanged to HomeNavGraphDirections
 * for graph-wide actions, and the other constructs private data classes for actions defined
 * locally for this screen. Each private class keeps its arguments as properties and writes them
 * into a fresh Bundle under fixed string keys whenever arguments is read, so every key spelled
 * here must match the key the destination reads. The NavController reads actionId and arguments
 * when the returned object is passed to navigate.
 */
package com.obvonor.ui.home.home.event

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.AgeRange
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitationTicket
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.model.event.EventDetailInclusionsEntry
import com.obvonor.model.event.EventDetailItineraryEntry
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

/**
 * The private constructor makes this class a namespace only; everything it offers lives in the
 * companion object.
 */
class EventDetailOldFragmentDirections private constructor() {
    /**
     * Opens the pre-checkout screen for eventId, either for the signed-in user or, when
     * buyForLoggedUser is false, presumably for the given friend. The class is private, so the
     * only way to build it is the companion factory, which returns it typed as NavDirections.
     */
    private data class ActionEventDetailFragmentToPreCheckoutFragment(
        val eventId: String,
        val buyForLoggedUser: Boolean,
        val friend: InvitedFriend? = null) : NavDirections {
        /**
         * The id is resolved from the app's generated resources when the object is constructed and
         * then stays fixed.
         */
        override val actionId: Int = R.id.action_eventDetailFragment_to_preCheckoutFragment

        /**
         * A new Bundle is built on every read, so changing it afterwards has no effect on this
         * object or on later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putBoolean("buyForLoggedUser", this.buyForLoggedUser)
                // The type check runs on each read. If InvitedFriend is Parcelable, the value goes
                // in with putParcelable; otherwise, if it is Serializable, with putSerializable. A
                // null friend is stored as a null value under "friend". If the type were neither,
                // the "friend" key would simply be left out, whereas ageRange further down throws
                // in that case.
                if (Parcelable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
                    result.putParcelable("friend", this.friend as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
                    result.putSerializable("friend", this.friend as Serializable?)
                }
                return result
            }
    }

    /**
     * Both values are plain strings and are passed through unchanged under the keys "title" and
     * "uri".
     */
    private data class ActionEventDetailFragmentToEditEventFragment(val
            title: String, val uri: String) : NavDirections {
        override val actionId: Int = R.id.action_eventDetailFragment_to_editEventFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("uri", this.uri)
                return result
            }
    }

    /**
     * remainingMsg is a ready-made string handed to the reschedule screen; nothing here formats or
     * checks it.
     */
    private data class ToRescheduleEvent(val eventId: String,
            val remainingMsg: String) : NavDirections {
        override val actionId: Int = R.id.to_rescheduleEvent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putString("remainingMsg", this.remainingMsg)
                return result
            }
    }

    /**
     * Carries only the channel URL. The graph-wide toChatChannelFragment takes the same argument
     * but uses a different action id.
     */
    private data class EventDetailToChatChannel(val channelUrl: String) : NavDirections {
        override val actionId: Int = R.id.eventDetail_to_chatChannel

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channelUrl", this.channelUrl)
                return result
            }
    }

    /**
     * The property name is eventId, but the Bundle key it writes differs from the key used by the
     * other classes here.
     */
    private data class ToEventChats(val eventId: String) : NavDirections {
        override val actionId: Int = R.id.toEventChats

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The chat list reads the id under "event_id", like every other way into it.
                result.putString("event_id", this.eventId)
                return result
            }
    }

    /**
     * Carries everything the event chat needs, so that screen can show its title and end time
     * without fetching the event first.
     */
    private data class EventDetailToEventChat(val eventId: String, val eventTitle: String,
            val endTimeMillis: Long) : NavDirections {
        override val actionId: Int = R.id.eventDetail_to_eventChat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putString("eventTitle", this.eventTitle)
                // Stored with putLong, so the destination must read this key as a Long rather than
                // as a String.
                result.putLong("endTimeMillis", this.endTimeMillis)
                return result
            }
    }

    /**
     * When returnByResult is true, the friend-picking screen is expected to hand its choice back
     * to the caller instead of going on by itself; that handling happens elsewhere, not here.
     */
    private data class ToAddFriendToBuy(
        val eventId: String,
        val returnByResult: Boolean,
        val ageRange: AgeRange) : NavDirections {
        override val actionId: Int = R.id.toAddFriendToBuy

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putBoolean("returnByResult", this.returnByResult)
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as a Parcelable. If AgeRange implements only Serializable, the second branch
                // stores it. If it implements neither, reading arguments throws instead of leaving
                // the key out. Because ageRange is non-null, both casts target non-nullable types.
                if (Parcelable::class.java.isAssignableFrom(AgeRange::class.java)) {
                    result.putParcelable("ageRange", this.ageRange as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AgeRange::class.java)) {
                    result.putSerializable("ageRange", this.ageRange as Serializable)
                } else {
                    throw UnsupportedOperationException(AgeRange::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * canNotify is sent to the destination as a plain flag; deciding its value is the caller's
     * job.
     */
    private data class ToNotifyParticipation(
        val canNotify: Boolean,
        val eventId: String,
        val eventHostName: String) : NavDirections {
        override val actionId: Int = R.id.toNotifyParticipation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("canNotify", this.canNotify)
                result.putString("eventId", this.eventId)
                result.putString("eventHostName", this.eventHostName)
                return result
            }
    }

    /**
     * Only the event id is passed; the refund screen works from that id alone.
     */
    private data class ToRefund(val eventId: String) : NavDirections {
        override val actionId: Int = R.id.toRefund

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    /**
     * Because this is a data class with an array field, equals and hashCode compare the array by
     * reference, so two instances holding equal-content arrays are not equal.
     */
    private data class ToShareTickets(val tickets: Array<InvitationTicket>) : NavDirections {
        override val actionId: Int = R.id.toShareTickets

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The whole array is stored as a single Parcelable array under "tickets". An empty
                // array is passed through unchecked.
                result.putParcelableArray("tickets", this.tickets as Array<out Parcelable>)
                return result
            }
    }

    /**
     * canChat tells the followers list whether to offer chatting; it is forwarded unchanged.
     */
    private data class ToFollowersList(val eventId: String, val canChat: Boolean) : NavDirections {
        override val actionId: Int = R.id.toFollowersList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putBoolean("canChat", this.canChat)
                return result
            }
    }

    /**
     * The itinerary array is passed along with the title and id, so the destination can render the
     * entries without another lookup.
     */
    private data class ToTravelItinerary(
        val itinerary: Array<EventDetailItineraryEntry>,
        val eventTitle: String,
        val eventId: String) : NavDirections {
        override val actionId: Int = R.id.toTravelItinerary

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same as the tickets: the entries go in as one Parcelable array, in the caller's
                // order.
                result.putParcelableArray("itinerary", this.itinerary as Array<out Parcelable>)
                result.putString("eventTitle", this.eventTitle)
                result.putString("eventId", this.eventId)
                return result
            }
    }

    /**
     * Array equality here is by reference, just as in ToShareTickets.
     */
    private data class ToWhatsNotIncluded(val entries: Array<EventDetailInclusionsEntry>) : NavDirections {
        override val actionId: Int = R.id.toWhatsNotIncluded

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("entries", this.entries as Array<out Parcelable>)
                return result
            }
    }

    /**
     * A crew is addressed by crewId alone; no event id goes with it.
     */
    private data class ToCrew(val crewId: String) : NavDirections {
        override val actionId: Int = R.id.toCrew

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("crewId", this.crewId)
                return result
            }
    }

    /**
     * Like ToRefund and ToChecklist, this passes nothing but "eventId"; only the action id
     * differs.
     */
    private data class ToEventParticipantsFragment(val eventId: String) : NavDirections {
        override val actionId: Int = R.id.toEventParticipantsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    private data class ToChecklist(val eventId: String) : NavDirections {
        override val actionId: Int = R.id.toChecklist

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    /**
     * The factories in the first group delegate to HomeNavGraphDirections, so their action ids and
     * argument keys are defined there, not in this class. The factories from
     * actionEventDetailFragmentToPreCheckoutFragment onward build the private classes above.
     */
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * The default null is forwarded as is, meaning no event to open once the flow completes.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
                HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Defaults to OpenMangopayKycFragmentWithPicker.None when the caller does not ask for a
         * picker.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
                HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * Takes the same arguments as toEventDetailFragmentHistory below but delegates to a
         * different graph action.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null): NavDirections =
                HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null): NavDirections = HomeNavGraphDirections.toSubHome(title,
                image,
                message,
                query)

        /**
         * With no argument, the network screen is asked to open the "followers" tab.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections =
                HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(event: Experience, title: String?): NavDirections =
                HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment(): NavDirections =
                HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections =
                HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
                HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * Takes the same arguments as actionEventDetailFragmentToPreCheckoutFragment, but it
         * delegates to the graph-wide action instead of building the local class, so the two
         * results carry different action ids.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null): NavDirections =
                HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String): NavDirections =
                HomeNavGraphDirections.toReviewsList(comehomerId)

        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null): NavDirections =
                HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        /**
         * The IntArray is forwarded as is; its meaning is defined by the message options
         * destination.
         */
        fun toMessageOptions(options: IntArray): NavDirections =
                HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
                HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long):
                NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
                endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?): NavDirections =
                HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * gallery is optional; null is the default and is forwarded unchanged alongside the url.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
                HomeNavGraphDirections.toPhoto(url, gallery)

        /**
         * Builds the local pre-checkout action, whose Bundle handling of friend is described in
         * its class.
         */
        fun actionEventDetailFragmentToPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null): NavDirections =
                ActionEventDetailFragmentToPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun actionEventDetailFragmentToEditEventFragment(title: String, uri: String): NavDirections =
                ActionEventDetailFragmentToEditEventFragment(title, uri)

        /**
         * Both strings are required; nothing here checks them for emptiness.
         */
        fun toRescheduleEvent(eventId: String, remainingMsg: String): NavDirections =
                ToRescheduleEvent(
                    eventId, remainingMsg)

        fun eventDetailToChatChannel(channelUrl: String): NavDirections =
                EventDetailToChatChannel(channelUrl)

        fun eventDetailToEventChat(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long): NavDirections = EventDetailToEventChat(eventId, eventTitle,
                endTimeMillis)

        /**
         * Building this object never fails. An unsupported AgeRange type would throw only later,
         * when arguments is read.
         */
        fun toAddFriendToBuy(eventId: String, returnByResult: Boolean, ageRange: AgeRange):
                NavDirections = ToAddFriendToBuy(eventId, returnByResult, ageRange)

        fun toNotifyParticipation(
            canNotify: Boolean,
            eventId: String,
            eventHostName: String): NavDirections = ToNotifyParticipation(canNotify, eventId,
                eventHostName)

        fun toRefund(eventId: String): NavDirections = ToRefund(eventId)

        fun toEventChats(eventId: String): NavDirections = ToEventChats(eventId)

        /**
         * The array reference itself is stored in the direction, not a copy, so changes to the
         * array before arguments is read show up in the Bundle.
         */
        fun toShareTickets(tickets: Array<InvitationTicket>): NavDirections =
                ToShareTickets(tickets)

        fun toFollowersList(eventId: String, canChat: Boolean): NavDirections =
                ToFollowersList(eventId, canChat)

        /**
         * The parameter order here matches the constructor: itinerary, then eventTitle, then
         * eventId.
         */
        fun toTravelItinerary(
            itinerary: Array<EventDetailItineraryEntry>,
            eventTitle: String,
            eventId: String): NavDirections = ToTravelItinerary(itinerary, eventTitle, eventId)

        fun toWhatsNotIncluded(entries: Array<EventDetailInclusionsEntry>): NavDirections =
                ToWhatsNotIncluded(entries)

        fun toCrew(crewId: String): NavDirections = ToCrew(crewId)

        fun toEventParticipantsFragment(eventId: String): NavDirections =
                ToEventParticipantsFragment(eventId)

        /**
         * This is the last local factory; like the others, it returns the private class typed as
         * NavDirections.
         */
        fun toChecklist(eventId: String): NavDirections = ToChecklist(eventId)
    }
}
