/*
 * Builds navigation actions for the sub-home screen by forwarding each call to the matching
 * function of HomeNavGraphDirections with the same arguments, in the same order. The wrapper adds
 * no logic of its own. It only supplies Kotlin default values for optional parameters, so callers
 * can omit them. Each result is whatever HomeNavGraphDirections returns, which a caller then hands
 * to the navigation controller.
 */
package com.obvonor.ui.home.home.subhome

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor blocks instances, so the companion functions are the only way to use
 * this class.
 */
class SubHomeFragmentDirections private constructor() {
    companion object {
        /**
         * Only this function declares NavDirections as its return type; the others take their
         * types from the delegated calls.
         */
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        fun toChooseGender(onCompletionNavigateToEventId: String? = null) =
            HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount() = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Leaving out the picker argument passes OpenMangopayKycFragmentWithPicker.None.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None) =
            HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * The defaults mean toEventDetailFragment("id") forwards ("id", false, null).
         */
        fun toEventDetailFragment(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null) =
            HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        fun toSubHome(title: String, image: String? = null, message: String? = null, query: FiltersQuery? = null) =
            HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * With no argument, the string "followers" is passed on as destTab.
         */
        fun toNetworkFragment(destTab: String = "followers") =
            HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment() = HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(event: Experience, title: String?) =
            HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment() = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience) =
            HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false) =
            HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity() = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment() = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment() = HomeNavGraphDirections.globalInviteFragment()

        /**
         * Only friend has a default, so buyForLoggedUser must always be given.
         */
        fun globalPreCheckoutFragment(eventId: String, buyForLoggedUser: Boolean, friend: InvitedFriend? = null) =
            HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String) = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * This takes the same parameters and defaults as toEventDetailFragment but forwards to a
         * different HomeNavGraphDirections function.
         */
        fun toEventDetailFragmentHistory(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null) =
            HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        /**
         * The options array is passed on as given, with no copy or check made here.
         */
        fun toMessageOptions(options: IntArray) =  HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String) = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String) = HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri) = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal() = HomeNavGraphDirections.toChatGlobal()

        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long) =
            HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal() = HomeNavGraphDirections.toMenuGlobal()

        fun toCrm(type: TicketType, title: String?, additionalInfo: String?) =
            HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos() = HomeNavGraphDirections.toTos()

        /**
         * If no gallery is given, null is passed along with the url.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null) =
            HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
