/*
 * Builds the navigation actions that the crew chat screen can take, as NavDirections objects for a
 * NavController. Only the crew-detail action is built here: a private data class packs the crew id
 * into a Bundle. Every other factory passes its arguments unchanged to the factory of the same
 * name in HomeNavGraphDirections, so the home graph defines those destinations and their argument
 * bundles. The private constructor means callers use only the companion functions.
 */
package com.obvonor.ui.home.menu.host.crew.chat

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavDirections

import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class CrewChatFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same crewId are equal and share a hash code.
     */
    private data class ToCrewDetail(val crewId: String) : NavDirections {
        /**
         * The navigation graph must declare an action with this id that is reachable from the
         * current destination, otherwise NavController.navigate throws IllegalArgumentException.
         */
        override val actionId = R.id.toCrewDetail

        /**
         * A new Bundle is built on each read, so changing a returned bundle does not affect later
         * reads. The key "crewId" must match the argument name the destination declares.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("crewId", this.crewId)
                return result
            }
    }

    companion object {
        /**
         * This is the one factory that resolves to this class's own action. The id is stored as
         * given, with no check for an empty or blank string.
         */
        fun toCrewDetail(crewId: String): NavDirections = ToCrewDetail(crewId)

        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * With no argument, null is forwarded; what a null id means is left to the home-graph
         * factory.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null):
            NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * The default is the None option, so calling toKyc() with no argument passes None, not
         * null.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
                OpenMangopayKycFragmentWithPicker.None): NavDirections =
                HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * justBought defaults to false and invitationUri to null. toEventDetailFragmentHistory
         * takes the same three arguments but resolves to a separate home-graph action.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections =
            HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections =
            HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * With no argument the tab string "followers" is passed; any other string is forwarded
         * without checks.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections =
            HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(event: Experience, title: String?): NavDirections =
            HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment(): NavDirections =
            HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections =
            HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
            HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default and must always be given, while friend defaults to null.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections =
            HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String): NavDirections =
            HomeNavGraphDirections.toReviewsList(comehomerId)

        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections =
            HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        fun toMessageOptions(options: IntArray): NavDirections =
            HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections =
            HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
            HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections =
            HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * url is required and gallery defaults to null.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
            HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
