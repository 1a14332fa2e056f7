/*
 * Gathers the navigation actions for the location screen. Each one passes its arguments unchanged
 * to the HomeNavGraphDirections factory of the same name and returns that NavDirections object.
 * Callers hand the result to a NavController. Nothing is stored, so the calls can come in any
 * order. The defaults declared here apply only when the caller leaves an argument out, and they
 * are filled in before the call is passed on.
 */
package com.obvonor.ui.auth.location

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor blocks instances, so the factories are reached only through the
 * companion, as in LocationFragmentDirections.toTos().
 */
class LocationFragmentDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        fun toChooseGender(
            onCompletionNavigateToEventId: String? = null
        ): NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * When called with no argument, this opens the KYC destination with
         * OpenMangopayKycFragmentWithPicker.None.
         */
        fun toKyc(
            openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None
        ): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * justBought defaults to false and invitationUri defaults to null, and both are passed on
         * exactly as given.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * Leaving out destTab sends the literal tab key "followers" to the network destination.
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

        fun toPeopleMetPostReview(experience: Experience): NavDirections =
            HomeNavGraphDirections.toPeopleMetPostReview(experience)

        /**
         * isPreview is false unless the caller sets it.
         */
        fun toComehomerProfile(
            comehomerId: String,
            isPreview: Boolean = false
        ): NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default, so the caller must choose it, while friend stays null
         * unless one is given.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same arguments and defaults as toEventDetailFragment but passes them to a
         * separate history action.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
            invitationUri)

        fun toMessageOptions(options: IntArray): NavDirections =
            HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
            HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * All three arguments are required, and endTimeMillis is passed on as given.
         */
        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * gallery defaults to null, so a call with only a url passes no gallery at all.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
            HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
