/*
 * Holds navigation entry points for the authentication screens that lead into the home graph. Each
 * function forwards its arguments unchanged to the function of the same name on
 * HomeNavGraphDirections and returns that result, so the destinations, argument types and defaults
 * here must match that object. The class keeps no state and needs no call order.
 */
package com.obvonor.ui.auth

import android.net.Uri

import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means the class is never instantiated; callers reach every function
 * through the companion, as AuthenticationActivityDirections.toTos().
 */
class AuthenticationActivityDirections private constructor() {
    companion object {
        fun toMyProfile() = com.obvonor.HomeNavGraphDirections.toMyProfile()

        /**
         * A null onCompletionNavigateToEventId, the default, is passed on as null, so a plain call
         * gives toChooseGender(null).
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null) = com.obvonor.HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount() = com.obvonor.HomeNavGraphDirections.toDeleteAccount()

        /**
         * With no argument the picker value is OpenMangopayKycFragmentWithPicker.None.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None) = com.obvonor.HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * With only an event id, justBought is false and invitationUri is null;
         * toEventDetailFragmentHistory below takes the same three arguments with the same
         * defaults.
         */
        fun toEventDetailFragment(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null) = com.obvonor.HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        /**
         * Only the title is required; image, message and query each default to null.
         */
        fun toSubHome(title: String, image: String? = null, message: String? = null, query: FiltersQuery? = null) = com.obvonor.HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * The tab name is passed as a plain string, so a call with no argument opens with
         * "followers".
         */
        fun toNetworkFragment(destTab: String = "followers") = com.obvonor.HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment() = com.obvonor.HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(event: Experience, title: String?) = com.obvonor.HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment() = com.obvonor.HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience) = com.obvonor.HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false) = com.obvonor.HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity() = com.obvonor.HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment() = com.obvonor.HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment() = com.obvonor.HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default and must be given; friend stays null unless a purchase
         * is made for an invited friend.
         */
        fun globalPreCheckoutFragment(eventId: String, buyForLoggedUser: Boolean, friend: InvitedFriend? = null) = com.obvonor.HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String) = com.obvonor.HomeNavGraphDirections.toReviewsList(comehomerId)

        fun toEventDetailFragmentHistory(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null) = com.obvonor.HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        /**
         * The options array is handed on as is, with no check of its length or values.
         */
        fun toMessageOptions(options: IntArray) = com.obvonor.HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String) = com.obvonor.HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String) = com.obvonor.HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri) = com.obvonor.HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal() = com.obvonor.HomeNavGraphDirections.toChatGlobal()

        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long) = com.obvonor.HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal() = com.obvonor.HomeNavGraphDirections.toMenuGlobal()

        fun toCrm(type: TicketType, title: String?, additionalInfo: String?) = com.obvonor.HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos() = com.obvonor.HomeNavGraphDirections.toTos()

        /**
         * When gallery is null only url is passed with a value; the gallery array is not copied
         * here.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null) = com.obvonor.HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
