/*
 * Lists the navigation targets reachable from the report screen. Each function forwards its
 * arguments unchanged to the function of the same name in HomeNavGraphDirections and returns the
 * NavDirections it builds. The private constructor and the companion object mean callers use these
 * functions statically and never create an instance. Every defaulted parameter is passed on
 * explicitly by name, so the home graph's own defaults are never relied on.
 */
package com.obvonor.ui.home.chat.report

import android.net.Uri

import androidx.navigation.NavDirections

import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class ReportChatFragmentDirections private constructor() {
  companion object {
    fun toMyProfile(): NavDirections =
        HomeNavGraphDirections.toMyProfile()

    /**
     * With no argument, null is still forwarded explicitly as onCompletionNavigateToEventId.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId = onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections =
        HomeNavGraphDirections.toDeleteAccount()

    /**
     * When the caller names no picker option, None is forwarded.
     */
    fun toKyc(
      openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None
    ): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker = openWithPicker)

    /**
     * Only eventId is required. For example, toEventDetailFragment("42") forwards eventId "42",
     * justBought false and invitationUri null.
     */
    fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId = eventId,
        justBought = justBought, invitationUri = invitationUri)

    /**
     * Only the title is required; image, message and query each default to null.
     */
    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.toSubHome(title = title, image = image, message =
        message, query = query)

    /**
     * When no tab is named, the string "followers" is forwarded as destTab.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab = destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    /**
     * The title is nullable but has no default, so every caller must state it; both values are
     * passed positionally.
     */
    fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.toProposeReview(event, title)

    fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.toPeopleMetPostReview(experience)

    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId = comehomerId, isPreview = isPreview)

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
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId = eventId,
        buyForLoggedUser = buyForLoggedUser, friend = friend)

    fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same parameters and defaults as toEventDetailFragment but forwards to a separate
     * home graph function.
     */
    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId = eventId,
        justBought = justBought, invitationUri = invitationUri)

    fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options = options)

    fun toCrewChat(channelId: String): NavDirections =
        HomeNavGraphDirections.toCrewChat(channelId = channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl = channelUrl)

    fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId = eventId, eventTitle =
        eventTitle, endTimeMillis = endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    /**
     * The type is required; title and additionalInfo may be null but have no defaults, so callers
     * must pass them.
     */
    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type = type, title = title, additionalInfo =
        additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * A call with only a url forwards gallery as null.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url = url, gallery = gallery)
  }
}
