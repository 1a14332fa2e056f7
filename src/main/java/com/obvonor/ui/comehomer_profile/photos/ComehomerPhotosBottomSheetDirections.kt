/*
 * Lists the navigation actions reachable from the photos sheet. Each one forwards in a single line
 * to the HomeNavGraphDirections function of the same name, with the same arguments and defaults.
 * The private constructor leaves the companion as the only entry point. A caller passes the
 * returned NavDirections to a NavController to move to that destination, and none of these actions
 * carry the sheet's own photosSection argument.
 */
package com.obvonor.ui.comehomer_profile.photos

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class ComehomerPhotosBottomSheetDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * Defaults to null, so toChooseGender() forwards
         * HomeNavGraphDirections.toChooseGender(null).
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
            HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Omitting the argument forwards OpenMangopayKycFragmentWithPicker.None.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None):
                NavDirections =
            HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * Only eventId is required: toEventDetailFragment("e1") forwards ("e1", false, null).
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections =
            HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        /**
         * Only title is required; for example, toSubHome("Title") forwards ("Title", null, null,
         * null).
         */
        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * With no argument, destTab is the string "followers"; any other string is passed on as
         * given.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections =
            HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        /**
         * title is nullable but has no default, so callers must pass null explicitly.
         */
        fun toProposeReview(event: Experience, title: String?): NavDirections =
            HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment(): NavDirections =
            HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections =
            HomeNavGraphDirections.toPeopleMetPostReview(experience)

        /**
         * isPreview defaults to false.
         */
        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
            HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default; friend defaults to null.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections =
            HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String): NavDirections =
            HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same parameters and defaults as toEventDetailFragment but forwards to the
         * separate history action.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections =
            HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        /**
         * The IntArray reference is handed straight to the graph action.
         */
        fun toMessageOptions(options: IntArray): NavDirections =
            HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
            HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * All three arguments are required.
         */
        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long): NavDirections =
            HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * title and additionalInfo are nullable without defaults, so both must be given.
         */
        fun toCrm(type: TicketType, title: String?, additionalInfo: String?): NavDirections =
            HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * gallery defaults to null, so toPhoto(u) forwards (u, null).
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
            HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
