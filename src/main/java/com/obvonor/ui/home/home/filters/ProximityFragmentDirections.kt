/*
 * Navigation entry points available from the proximity screen. Every function forwards its
 * arguments unchanged to the same-named function of HomeNavGraphDirections and returns the
 * NavDirections it builds, so the destinations are those of the home navigation graph. Defaults
 * declared here apply when a caller omits an argument.
 */
package com.obvonor.ui.home.home.filters

import android.net.Uri

import androidx.navigation.NavDirections

import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The constructor is private, so only the companion's functions are used and no instance is
 * created.
 */
class ProximityFragmentDirections private constructor() {
  companion object {
    public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * Null is passed through when the caller gives no event id.
     */
    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * Defaults to OpenMangopayKycFragmentWithPicker.None when no picker is requested.
     */
    public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * justBought defaults to false and invitationUri to null, and both reach the graph as given.
     */
    public fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
        invitationUri)

    /**
     * Only title is required; image, message and query default to null.
     */
    public fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null,
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * destTab defaults to the string followers.
     */
    public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    public fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    public fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.toProposeReview(event, title)

    public fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    public fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.toPeopleMetPostReview(experience)

    /**
     * isPreview defaults to false.
     */
    public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    /**
     * These names mirror the global-prefixed functions of HomeNavGraphDirections.
     */
    public fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    public fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    public fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    /**
     * friend defaults to null, while eventId and buyForLoggedUser must be given.
     */
    public fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null,
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
        friend)

    public fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same parameters and defaults as toEventDetailFragment but forwards them to a
     * separate graph function.
     */
    public fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    /**
     * The options array is forwarded as given.
     */
    public fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    public fun toCrewChat(channelId: String): NavDirections =
        HomeNavGraphDirections.toCrewChat(channelId)

    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * There are no defaults: eventId, eventTitle and endTimeMillis must all be supplied.
     */
    public fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long,
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    /**
     * title and additionalInfo are nullable but have no default, so callers pass them explicitly.
     */
    public fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?,
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery defaults to null.
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
