/*
 * Builds navigation actions for the travel itinerary screen by forwarding every call, argument for
 * argument, to the matching factory on HomeNavGraphDirections, so this screen can reach the home
 * graph's global destinations under its own name. The class holds no state, and the calls need no
 * particular order. Each method returns a NavDirections value for the caller to pass to a
 * navigator, and the defaults declared here apply only to callers that go through this class.
 */
package com.obvonor.ui.home.event_detail.itinerary

import android.net.Uri

import androidx.navigation.NavDirections

import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means no instance can be made, so the companion functions are the only
 * way in.
 */
class TravelItineraryFragmentDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * Passing null, the default, sends no event id to go to once gender selection is finished.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
            HomeNavGraphDirections.toChooseGender(
                onCompletionNavigateToEventId = onCompletionNavigateToEventId
            )

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Opens the KYC screen with no picker unless the caller asks for one.
         */
        fun toKyc(
            openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None
        ): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker = openWithPicker)

        /**
         * The defaults describe an ordinary visit: the event was not just bought and no invitation
         * link comes with it.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(
            eventId = eventId,
            justBought = justBought,
            invitationUri = invitationUri
        )

        /**
         * Only the title is required; image, message and filter query default to null and are
         * passed on unchanged.
         */
        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections = HomeNavGraphDirections.toSubHome(
            title = title,
            image = image,
            message = message,
            query = query
        )

        /**
         * With no tab given, the network screen is asked to open on "followers".
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections =
            HomeNavGraphDirections.toNetworkFragment(destTab = destTab)

        fun toPeopleMetFragment(): NavDirections =
            HomeNavGraphDirections.toPeopleMetFragment()

        /**
         * The title is nullable with no default, so callers must pass it, even as null.
         */
        fun toProposeReview(event: Experience, title: String?): NavDirections =
            HomeNavGraphDirections.toProposeReview(event = event, title = title)

        fun toPendingReviewsFragment(): NavDirections =
            HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections =
            HomeNavGraphDirections.toPeopleMetPostReview(experience = experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
            HomeNavGraphDirections.toComehomerProfile(
                comehomerId = comehomerId,
                isPreview = isPreview
            )

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default, so each caller chooses whether the purchase is for the
         * logged-in user; friend stays null unless a specific invited friend is given.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(
            eventId = eventId,
            buyForLoggedUser = buyForLoggedUser,
            friend = friend
        )

        fun toReviewsList(comehomerId: String): NavDirections =
            HomeNavGraphDirections.toReviewsList(comehomerId = comehomerId)

        /**
         * Takes the same arguments and defaults as toEventDetailFragment but goes to the separate
         * history destination.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(
            eventId = eventId,
            justBought = justBought,
            invitationUri = invitationUri
        )

        /**
         * The option array is handed on as the same IntArray reference that the caller passed in.
         */
        fun toMessageOptions(options: IntArray): NavDirections =
            HomeNavGraphDirections.toMessageOptions(options = options)

        fun toCrewChat(channelId: String): NavDirections =
            HomeNavGraphDirections.toCrewChat(channelId = channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
            HomeNavGraphDirections.toChatChannelFragment(channelUrl = channelUrl)

        /**
         * Takes a required Uri with no default, unlike the optional invitationUri of the event
         * detail actions.
         */
        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri = uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * All three arguments are required; endTimeMillis is a Long timestamp in milliseconds.
         */
        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(
            eventId = eventId,
            eventTitle = eventTitle,
            endTimeMillis = endTimeMillis
        )

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * Both title and additionalInfo are nullable but must still be passed explicitly.
         */
        fun toCrm(type: TicketType, title: String?, additionalInfo: String?): NavDirections =
            HomeNavGraphDirections.toCrm(
                type = type,
                title = title,
                additionalInfo = additionalInfo
            )

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * gallery defaults to null, so the photo screen can be opened with a single url and no
         * surrounding image set.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
            HomeNavGraphDirections.toPhoto(url = url, gallery = gallery)
    }
}
