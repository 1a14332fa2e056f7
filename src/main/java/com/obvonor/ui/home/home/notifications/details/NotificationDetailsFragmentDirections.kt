/*
 * Provides factories for the navigation actions that can be started from the notification details
 * screen. Each function returns NavDirections by forwarding its arguments unchanged to the
 * same-named HomeNavGraphDirections function. These are therefore the home graph's global actions,
 * exposed under this screen's name. Default values declared here apply when callers omit
 * arguments. Because every value is then passed on explicitly, any defaults declared in
 * HomeNavGraphDirections are never used through these functions.
 */
package com.obvonor.ui.home.home.notifications.details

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
 * NotificationDetailsFragmentDirections.toMyProfile().
 */
class NotificationDetailsFragmentDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * The event id defaults to null and is forwarded as given.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
            HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * When no picker is chosen, the None value is forwarded.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None): NavDirections =
            HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * By default justBought is false and invitationUri is null, so only the event id is
         * required.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections =
            HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

        fun toSubHome(
            title: String, image: String? = null, message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections =
            HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * Without an argument the tab string "followers" is forwarded.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections =
            HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        /**
         * The event is required, while the title may be null.
         */
        fun toProposeReview(event: Experience, title: String?): NavDirections =
            HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections =
            HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(
            comehomerId: String, isPreview: Boolean = false
        ): NavDirections = HomeNavGraphDirections.toComehomerProfile(
            comehomerId, isPreview
        )

        /**
         * This function and the two after it take no arguments and just return the graph's action.
         */
        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default, so every caller must decide it; friend is null unless
         * given.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections =
            HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same parameters and defaults as toEventDetailFragment but returns the history
         * variant of the action.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections =
            HomeNavGraphDirections.toEventDetailFragmentHistory(
                eventId, justBought, invitationUri
            )

        fun toMessageOptions(options: IntArray): NavDirections = HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
            HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * All three values are required and are forwarded in the same order.
         */
        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections =
            HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * The ticket type is required, and title and additionalInfo may be null but have no
         * default.
         */
        fun toCrm(type: TicketType, title: String?, additionalInfo: String?): NavDirections =
            HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * The gallery defaults to null, so only the single url is required.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
            HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
