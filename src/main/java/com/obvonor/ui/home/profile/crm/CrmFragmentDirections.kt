/*
 * Gives the CRM screen a set of navigation directions that all come from the home navigation
 * graph. Every function in the companion object passes its arguments unchanged, in the same order,
 * to the matching function in HomeNavGraphDirections and returns the NavDirections it gets back.
 * Callers on the CRM screen can therefore reach global destinations without referring to the graph
 * object directly. Some functions add default values, so callers may leave out optional arguments.
 */
package com.obvonor.ui.home.profile.crm

import android.net.Uri

import androidx.navigation.NavDirections

import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means the class is never instantiated, so callers reach the directions
 * only through the companion object.
 */
class CrmFragmentDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * The event id defaults to null, so by default no event is attached for after gender
         * selection.
         */
        fun toChooseGender(
            onCompletionNavigateToEventId: String? = null
        ): NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Defaults to None, so the KYC destination is opened without asking for a particular
         * picker.
         */
        fun toKyc(
            openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None
        ): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * Only the event id is required; justBought defaults to false and the invitation Uri
         * defaults to null.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        /**
         * Only the title is required; the image, message and filter query are all null unless the
         * caller provides them.
         */
        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * When no tab is given, the network screen receives "followers" as its destination tab.
         */
        fun toNetworkFragment(
            destTab: String = "followers"
        ): NavDirections = HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(
            event: Experience,
            title: String?
        ): NavDirections = HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(
            experience: Experience
        ): NavDirections = HomeNavGraphDirections.toPeopleMetPostReview(experience)

        /**
         * isPreview defaults to false, so a profile opens in normal mode unless preview is
         * requested.
         */
        fun toComehomerProfile(
            comehomerId: String,
            isPreview: Boolean = false
        ): NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * Both the event id and the buyer flag are required; the invited friend is optional and
         * defaults to null.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(
            eventId, buyForLoggedUser, friend
        )

        fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same parameters and defaults as toEventDetailFragment but calls the graph's
         * separate history action.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        /**
         * The options array is forwarded as it is, so the caller decides which options appear and
         * in what order.
         */
        fun toMessageOptions(
            options: IntArray
        ): NavDirections = HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(
            channelId: String
        ): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(
            channelUrl: String
        ): NavDirections = HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        /**
         * Requires a Uri, which is passed through unchanged to the global home action.
         */
        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * Unlike the other functions, title and additionalInfo have no defaults here, so the
         * caller must pass them even when they are null.
         */
        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * The gallery is optional; when it is null, only the single url is passed along.
         */
        fun toPhoto(
            url: String,
            gallery: Array<String>? = null
        ): NavDirections = HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
