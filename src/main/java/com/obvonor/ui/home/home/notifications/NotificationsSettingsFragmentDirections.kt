/*
 * Supplies the navigation actions available from the notification-settings screen. Unlike the list
 * screen's counterpart, it has no action of its own. Every companion function simply forwards its
 * arguments to the same-named function on HomeNavGraphDirections and returns that NavDirections.
 * Parameter lists and default values therefore have to stay aligned with HomeNavGraphDirections
 * and with NotificationsListFragmentDirections.
 */
package com.obvonor.ui.home.home.notifications

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means this class is never instantiated; callers use the companion
 * functions directly.
 */
public class NotificationsSettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * There is no settings-specific destination here; the first entry is already a graph-wide
     * action.
     */
    public fun toMyProfile(): NavDirections = HomeNavGraphDirections.Companion.toMyProfile()

    /**
     * If no event id is supplied, null is forwarded.
     */
    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.Companion.toChooseGender(onCompletionNavigateToEventId)

    public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.Companion.toDeleteAccount()

    /**
     * The picker mode defaults to OpenMangopayKycFragmentWithPicker.None.
     */
    public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.Companion.toKyc(openWithPicker)

    /**
     * Only eventId is required. justBought falls back to false and invitationUri to null.
     */
    public fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = HomeNavGraphDirections.Companion.toEventDetailFragment(eventId, justBought,
        invitationUri)

    public fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null,
    ): NavDirections = HomeNavGraphDirections.Companion.toSubHome(title, image, message, query)

    /**
     * The default tab is the string "followers", passed along unchecked.
     */
    public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.Companion.toNetworkFragment(destTab)

    public fun toPeopleMetFragment(): NavDirections =
        HomeNavGraphDirections.Companion.toPeopleMetFragment()

    /**
     * title is nullable but has no default, so it must always be passed.
     */
    public fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.Companion.toProposeReview(event, title)

    public fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.Companion.toPendingReviewsFragment()

    public fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.Companion.toPeopleMetPostReview(experience)

    public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.Companion.toComehomerProfile(comehomerId, isPreview)

    public fun globalAuthActivity(): NavDirections =
        HomeNavGraphDirections.Companion.globalAuthActivity()

    public fun globalCreditsFragment(): NavDirections =
        HomeNavGraphDirections.Companion.globalCreditsFragment()

    public fun globalInviteFragment(): NavDirections =
        HomeNavGraphDirections.Companion.globalInviteFragment()

    /**
     * buyForLoggedUser must always be supplied; friend is optional and defaults to null.
     */
    public fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null,
    ): NavDirections = HomeNavGraphDirections.Companion.globalPreCheckoutFragment(eventId,
        buyForLoggedUser, friend)

    public fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.Companion.toReviewsList(comehomerId)

    /**
     * This takes the same arguments and defaults as toEventDetailFragment but targets the history
     * action instead.
     */
    public fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = HomeNavGraphDirections.Companion.toEventDetailFragmentHistory(eventId,
        justBought, invitationUri)

    /**
     * The wrapper passes the array reference straight through.
     */
    public fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.Companion.toMessageOptions(options)

    public fun toCrewChat(channelId: String): NavDirections =
        HomeNavGraphDirections.Companion.toCrewChat(channelId)

    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.Companion.toChatChannelFragment(channelUrl)

    public fun toHomeGlobal(uri: Uri): NavDirections =
        HomeNavGraphDirections.Companion.toHomeGlobal(uri)

    public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.Companion.toChatGlobal()

    /**
     * There are no defaults here; eventId, eventTitle and endTimeMillis are all required.
     */
    public fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long,
    ): NavDirections = HomeNavGraphDirections.Companion.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.Companion.toMenuGlobal()

    /**
     * type is required and non-null, while title and additionalInfo accept null but must be
     * written out by the caller.
     */
    public fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?,
    ): NavDirections = HomeNavGraphDirections.Companion.toCrm(type, title, additionalInfo)

    public fun toTos(): NavDirections = HomeNavGraphDirections.Companion.toTos()

    /**
     * When gallery is omitted, null is sent along with the single url.
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.Companion.toPhoto(url, gallery)
  }
}
