/*
 * Exposes the navigation actions available from the users checklist screen. Each one forwards its
 * arguments unchanged to the same-named function on HomeNavGraphDirections and returns the
 * NavDirections that function builds. Callers hand the result to a navigation controller. Nothing
 * here holds state or checks arguments, so any default or null set here reaches the shared graph
 * as is.
 */
package com.obvonor.ui.home.home.event.users_checklist

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means the type is never instantiated, so the companion functions are its
 * only entry points.
 */
class UsersChecklistFragmentDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()
        /**
         * A bare call forwards a null onCompletionNavigateToEventId to the graph.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)
        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()
        /**
         * Without an argument, the KYC action is requested with the None picker option rather than
         * a specific picker.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =         OpenMangopayKycFragmentWithPicker.None
    ): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)
        /**
         * Thanks to the defaults, toEventDetailFragment(id) is the same as passing justBought =
         * false and a null invitationUri.
         */
        fun toEventDetailFragment(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)
        fun toSubHome(title: String, image: String? = null, message: String? = null, query: FiltersQuery? = null): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)
        /**
         * The tab is a free-form string; "followers" is only the default, and no other value is
         * checked here.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections = HomeNavGraphDirections.toNetworkFragment(destTab)
        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()
        fun toProposeReview(event: Experience, title: String?): NavDirections = HomeNavGraphDirections.toProposeReview(event, title)
        fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()
        fun toPeopleMetPostReview(experience: Experience): NavDirections = HomeNavGraphDirections.toPeopleMetPostReview(experience)
        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)
        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()
        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()
        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()
        /**
         * buyForLoggedUser has no default, so every caller must choose it; friend stays null
         * unless given.
         */
        fun globalPreCheckoutFragment(eventId: String, buyForLoggedUser: Boolean, friend: InvitedFriend? = null): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)
        fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)
        /**
         * Takes the same arguments and defaults as toEventDetailFragment but forwards to the
         * separate history action.
         */
        fun toEventDetailFragmentHistory(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)
        /**
         * options has no default, so an empty array is passed on as is.
         */
        fun toMessageOptions(options: IntArray): NavDirections = HomeNavGraphDirections.toMessageOptions(options)
        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)
        fun toChatChannelFragment(channelUrl: String): NavDirections = HomeNavGraphDirections.toChatChannelFragment(channelUrl)
        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)
        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()
        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)
        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()
        fun toCrm(type: TicketType, title: String?, additionalInfo: String?): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)
        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()
        /**
         * Only url is required; gallery defaults to null rather than to an empty array.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections = HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
