/*
 * Supplies NavDirections objects for the host section of the menu, through static-style factory
 * functions on a companion object. Two actions are built here from their own resource ids, one of
 * them carrying a video URL in a Bundle. Every other function forwards its arguments unchanged to
 * HomeNavGraphDirections and returns that result. Callers pass the returned directions to a
 * NavController, which reads actionId and arguments; no state is shared between calls.
 */
package com.obvonor.ui.home.menu

import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor keeps the class from being created, so the companion functions are the
 * only way in.
 */
class HostSectionFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections holds just the action id and an empty argument set, so the
         * destination receives no arguments.
         */
        fun toMenuHostSectionFragment(): NavDirections = ActionOnlyNavDirections(R.id.toMenuHostSectionFragment)

        /**
         * This is the one factory here that packs its own argument, through the private class
         * further down.
         */
        fun hostToBecomeHostVideoFragment(
            videoUrl: String
        ): NavDirections = HostToBecomeHostVideoFragment(videoUrl)

        fun toBecomeHostContainerFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_becomeHostContainerFragment)

        /**
         * From here on, each function forwards unchanged to HomeNavGraphDirections, so its
         * parameter list and defaults must stay in step with that class, or the calls stop
         * compiling.
         */
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        fun toChooseGender(
            onCompletionNavigateToEventId: String? = null
        ): NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        fun toKyc(
            openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None
        ): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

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
         * When the tab is omitted, "followers" is passed on, so toNetworkFragment() equals
         * toNetworkFragment("followers").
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

        fun toComehomerProfile(
            comehomerId: String,
            isPreview: Boolean = false
        ): NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(
            comehomerId: String
        ): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * This mirrors toEventDetailFragment with the same parameters and defaults, but it targets
         * a different action in the home graph.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        fun toMessageOptions(
            options: IntArray
        ): NavDirections = HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(
            channelId: String
        ): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(
            channelUrl: String
        ): NavDirections = HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(
            uri: Uri
        ): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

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

        fun toPhoto(
            url: String,
            gallery: Array<String>? = null
        ): NavDirections = HomeNavGraphDirections.toPhoto(url, gallery)
    }

    /**
     * Being a data class, two instances with the same videoUrl compare equal. Being private, it is
     * built only through hostToBecomeHostVideoFragment.
     */
    private data class HostToBecomeHostVideoFragment(
        val videoUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.host_to_becomeHostVideoFragment

        /**
         * The getter builds a new Bundle on each read, so changing a returned bundle doesn't
         * change later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "videoUrl" must match the argument name the destination reads. If one
                // side is renamed alone, the lookup there finds nothing.
                result.putString("videoUrl", this.videoUrl)
                return result
            }
    }
}
