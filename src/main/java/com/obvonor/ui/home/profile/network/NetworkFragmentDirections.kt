/*
 * Builds the navigation actions the network screen can take. Each companion function forwards its
 * arguments unchanged to the function of the same name on HomeNavGraphDirections and returns the
 * NavDirections built there. The file keeps no state and needs no call order. The only logic of
 * its own is in the default values, which apply when a caller leaves an argument out.
 */
package com.obvonor.ui.home.profile.network

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means no instance can be made, so only the companion functions are
 * reachable.
 */
class NetworkFragmentDirections private constructor() {
    public companion object {
        public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * With no argument, null is passed on as the event id.
         */
        public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
                HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * A caller that passes nothing gets OpenMangopayKycFragmentWithPicker.None.
         */
        public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
                OpenMangopayKycFragmentWithPicker.None): NavDirections =
                HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * Leaving out the optional arguments sends justBought = false and invitationUri = null.
         */
        public fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
                invitationUri)

        /**
         * Only title is required; image, message and query each default to null.
         */
        public fun toSubHome(
            title: String,
            `image`: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * With no argument the destination gets the literal string "followers" as its tab.
         */
        public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
                HomeNavGraphDirections.toNetworkFragment(destTab)

        public fun toPeopleMetFragment(): NavDirections =
                HomeNavGraphDirections.toPeopleMetFragment()

        /**
         * title is nullable but has no default, so callers must pass it, even when they pass null.
         */
        public fun toProposeReview(event: Experience, title: String?): NavDirections =
                HomeNavGraphDirections.toProposeReview(event, title)

        public fun toPendingReviewsFragment(): NavDirections =
                HomeNavGraphDirections.toPendingReviewsFragment()

        public fun toPeopleMetPostReview(experience: Experience): NavDirections =
                HomeNavGraphDirections.toPeopleMetPostReview(experience)

        public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections
                = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        public fun globalAuthActivity(): NavDirections =
                HomeNavGraphDirections.globalAuthActivity()

        public fun globalCreditsFragment(): NavDirections =
                HomeNavGraphDirections.globalCreditsFragment()

        public fun globalInviteFragment(): NavDirections =
                HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default and must always be chosen by the caller, while friend
         * defaults to null.
         */
        public fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
                friend)

        public fun toReviewsList(comehomerId: String): NavDirections =
                HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same parameters and defaults as toEventDetailFragment but forwards to a
         * different action, toEventDetailFragmentHistory.
         */
        public fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
                invitationUri)

        public fun toMessageOptions(options: IntArray): NavDirections =
                HomeNavGraphDirections.toMessageOptions(options)

        public fun toCrewChat(channelId: String): NavDirections =
                HomeNavGraphDirections.toCrewChat(channelId)

        public fun toChatChannelFragment(channelUrl: String): NavDirections =
                HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        public fun toHomeGlobal(uri: Uri): NavDirections =
                HomeNavGraphDirections.toHomeGlobal(uri)

        public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * All three values are required, including endTimeMillis as a Long.
         */
        public fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
                endTimeMillis)

        public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * type is required; title and additionalInfo are nullable with no defaults.
         */
        public fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * Without a gallery, null is forwarded alongside the single url.
         */
        public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
                HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
