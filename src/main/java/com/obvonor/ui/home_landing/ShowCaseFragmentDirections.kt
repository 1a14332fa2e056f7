/*
 * Provides navigation targets for the showcase screen that all come from the home graph's shared
 * directions. Each function takes the same arguments as the graph function it calls, adds Kotlin
 * defaults for the optional ones, and returns that function's NavDirections unchanged. A caller
 * passes the result to a NavController to navigate, so the destinations and argument handling come
 * from the home graph rather than from this class.
 */
package com.obvonor.ui.home_landing

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor leaves the companion functions as the only way to use this class; it is
 * never instantiated.
 */
class ShowCaseFragmentDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()
        /**
         * Omitting the event id passes null, leaving it to the graph destination to decide what
         * happens after the gender choice.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)
        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()
        /**
         * Defaults to None, so the KYC screen opens without a preselected picker unless the caller
         * asks for one.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)
        /**
         * By default the event detail opens with justBought false and no invitation Uri; callers
         * set these only after a purchase or when opening from an invitation.
         */
        fun toEventDetailFragment(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)
        fun toSubHome(title: String, image: String? = null, message: String? = null, query: FiltersQuery? = null): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)
        /**
         * With no argument the network screen receives "followers" as its destination tab.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections = HomeNavGraphDirections.toNetworkFragment(destTab)
        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()
        fun toProposeReview(event: Experience, title: String?): NavDirections = HomeNavGraphDirections.toProposeReview(event, title)
        fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()
        fun toPeopleMetPostReview(experience: Experience): NavDirections = HomeNavGraphDirections.toPeopleMetPostReview(experience)
        /**
         * isPreview defaults to false, so the profile opens normally unless a preview is
         * requested.
         */
        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)
        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()
        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()
        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()
        /**
         * No default is given for buyForLoggedUser, so every caller must choose; friend stays null
         * unless one is passed.
         */
        fun globalPreCheckoutFragment(eventId: String, buyForLoggedUser: Boolean, friend: InvitedFriend? = null): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)
        fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)
        /**
         * Takes the same arguments and defaults as toEventDetailFragment but calls a separate
         * graph action.
         */
        fun toEventDetailFragmentHistory(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)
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
         * The gallery defaults to null, so by default only the single photo url is passed.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections = HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
