/*
 * Lists the navigation actions offered from the report sheet. Each function forwards its arguments
 * unchanged, in the same order, to the HomeNavGraphDirections function of the same name and
 * returns that NavDirections. The private constructor means no instance is ever created, so
 * callers go through the companion, for example
 * ReportComehomerBottomSheetDirections.toComehomerProfile(id). Default values declared here are
 * filled in before forwarding, so a caller who omits an argument passes these defaults on.
 */
package com.obvonor.ui.comehomer_profile.report

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class ReportComehomerBottomSheetDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        fun toChooseGender(
            onCompletionNavigateToEventId: String? = null,
        ): NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * When no picker is chosen, OpenMangopayKycFragmentWithPicker.None is forwarded.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * Only eventId is required. A call with just an id forwards justBought=false and
         * invitationUri=null.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null,
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId,justBought,invitationUri)

        /**
         * Only title is required. image, message and query default to null and are forwarded in
         * that order.
         */
        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null,
        ): NavDirections = HomeNavGraphDirections.toSubHome(title,image,message,query)

        /**
         * destTab is a plain string defaulting to "followers". It is passed through unchecked, so
         * any other value reaches the destination exactly as given.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections = HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(event: Experience, title: String?): NavDirections = HomeNavGraphDirections.toProposeReview(event,title)

        fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections = HomeNavGraphDirections.toPeopleMetPostReview(experience)

        /**
         * isPreview defaults to false, so toComehomerProfile("42") forwards ("42", false).
         */
        fun toComehomerProfile(
            comehomerId: String,
            isPreview: Boolean = false,
        ): NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default and must always be given. friend defaults to null.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null,
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same parameters and defaults as toEventDetailFragment but forwards them to the
         * separate history action.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null,
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId,justBought,invitationUri)

        fun toMessageOptions(options: IntArray): NavDirections = HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)
        fun toChatChannelFragment(channelUrl: String): NavDirections =HomeNavGraphDirections.toChatChannelFragment(channelUrl)
        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)
        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()
        /**
         * None of the three arguments has a default. endTimeMillis is forwarded as a Long,
         * unchanged.
         */
        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long): NavDirections =
            HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)
        fun toMenuGlobal(): NavDirections =HomeNavGraphDirections.toMenuGlobal()
        /**
         * title and additionalInfo are nullable but have no defaults, so every caller must pass
         * them explicitly, even when the value is null.
         */
        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?,
        ): NavDirections = HomeNavGraphDirections.toCrm(type,title,additionalInfo)
        fun toTos(): NavDirections =HomeNavGraphDirections.toTos()
        /**
         * gallery defaults to null, so callers may pass only the url.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections = HomeNavGraphDirections.toPhoto(url,gallery)
    }
}
