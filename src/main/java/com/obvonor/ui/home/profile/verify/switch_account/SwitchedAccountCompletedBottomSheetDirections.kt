/*
 * Exposes the navigation actions available from the switch-account completed sheet. Each function
 * forwards its arguments unchanged to the matching HomeNavGraphDirections function and returns the
 * NavDirections it gives back. The default values for omitted arguments are declared here. No
 * state is kept, so a parameter change in HomeNavGraphDirections must be mirrored in the matching
 * function in this file.
 */
package com.obvonor.ui.home.profile.verify.switch_account

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor prevents instances, so callers use the companion, for example
 * SwitchedAccountCompletedBottomSheetDirections.toMyProfile().
 */
class SwitchedAccountCompletedBottomSheetDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Calling toKyc() with no argument forwards OpenMangopayKycFragmentWithPicker.None.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * When omitted, justBought is sent as false and invitationUri as null.
         */
        fun toEventDetailFragment(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        fun toSubHome(title: String, image: String? = null, message: String? = null, query: FiltersQuery? = null): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * Calling toNetworkFragment() with no argument passes the string "followers" as destTab.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections = HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        /**
         * title is nullable but has no default, so callers must pass null explicitly when there is
         * none.
         */
        fun toProposeReview(event: Experience, title: String?): NavDirections = HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections = HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default and must always be given, while friend becomes null when
         * omitted.
         */
        fun globalPreCheckoutFragment(eventId: String, buyForLoggedUser: Boolean, friend: InvitedFriend? = null): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Same parameters and defaults as toEventDetailFragment, but it forwards to
         * toEventDetailFragmentHistory instead, so the two must not be swapped.
         */
        fun toEventDetailFragmentHistory(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        fun toMessageOptions(options: IntArray): NavDirections = HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections = HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * Both title and additionalInfo are nullable without defaults and must be passed even when
         * null.
         */
        fun toCrm(type: TicketType, title: String?, additionalInfo: String?): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * url is required, and gallery is forwarded as null when omitted.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections = HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
