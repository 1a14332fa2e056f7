/*
 * Exposes the home navigation graph's global actions from the message-options sheet, so code in
 * that sheet can navigate without naming the graph directly. Every function passes its arguments
 * unchanged to the matching HomeNavGraphDirections factory and returns the NavDirections that
 * factory builds. The default values declared here are the only values this side fills in. The
 * private constructor leaves the companion object as the only entry point.
 */
package com.obvonor.ui.home.chat

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class ChatMsgOptionsBottomSheetDirections private constructor() {
  companion object {
    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * The event id can be omitted and then defaults to null.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * When no picker mode is given, OpenMangopayKycFragmentWithPicker.None is passed.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * Only eventId is required; justBought defaults to false and invitationUri defaults to null.
     */
    fun toEventDetailFragment(
        eventId: String,
        justBought: Boolean = false,
        invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
        invitationUri)

    /**
     * Only title is required; image, message and query each default to null.
     */
    fun toSubHome(
        title: String,
        image: String? = null,
        message: String? = null,
        query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * Called with no argument, the destination tab string is "followers".
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    /**
     * title is nullable and has no default, so callers must pass it explicitly, even if the value
     * is null.
     */
    fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.toProposeReview(event, title)

    fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.toPeopleMetPostReview(experience)

    /**
     * isPreview defaults to false, so a plain call opens the profile in its normal mode.
     */
    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    /**
     * Only friend has a default; eventId and buyForLoggedUser must always be supplied.
     */
    fun globalPreCheckoutFragment(
        eventId: String,
        buyForLoggedUser: Boolean,
        friend: InvitedFriend? = null
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
        friend)

    fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same parameters and defaults as toEventDetailFragment and differs only in the
     * graph action it targets.
     */
    fun toEventDetailFragmentHistory(
        eventId: String,
        justBought: Boolean = false,
        invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    /**
     * The ordinal array given here is the one that ChatMsgOptionsBottomSheetArgs reads back under
     * "options".
     */
    fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * All three values are required, and endTimeMillis is passed through as a Long without
     * conversion.
     */
    fun toEventChatFragment(
        eventId: String,
        eventTitle: String,
        endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    /**
     * type is required, while title and additionalInfo are nullable with no defaults.
     */
    fun toCrm(
        type: TicketType,
        title: String?,
        additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery is optional; leaving it out passes null instead of a list of image URLs.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
