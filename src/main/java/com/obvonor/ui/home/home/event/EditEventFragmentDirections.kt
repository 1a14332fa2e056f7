/*
 * Supplies the navigation actions reachable from the edit-event screen. Each factory in the
 * companion forwards its arguments unchanged to the same-named function of
 * com.obvonor.HomeNavGraphDirections and returns that NavDirections, so every action here is
 * shared with the home navigation graph. The private constructor leaves the companion functions as
 * the only entry points. Default parameter values are declared here as well, so callers may omit
 * those arguments.
 */
package com.obvonor.ui.home.home.event

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class EditEventFragmentDirections private constructor() {
  companion object {
    fun toMyProfile(): NavDirections = com.obvonor.HomeNavGraphDirections.toMyProfile()

    /**
     * Omitting the argument passes null, so toChooseGender() is the same call as
     * toChooseGender(null).
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        com.obvonor.HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = com.obvonor.HomeNavGraphDirections.toDeleteAccount()

    /**
     * With no argument, the None variant is passed.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        com.obvonor.HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * Only eventId is required; for example, toEventDetailFragment("42") forwards ("42", false,
     * null).
     */
    fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections =
        com.obvonor.HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
        invitationUri)

    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = com.obvonor.HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * Calling toNetworkFragment() forwards the tab string "followers".
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        com.obvonor.HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.toPeopleMetFragment()

    /**
     * title is nullable but has no default, so callers must pass null explicitly when they have no
     * title.
     */
    fun toProposeReview(event: Experience, title: String?): NavDirections =
        com.obvonor.HomeNavGraphDirections.toProposeReview(event, title)

    fun toPendingReviewsFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.toPendingReviewsFragment()

    fun toPeopleMetPostReview(experience: Experience): NavDirections =
        com.obvonor.HomeNavGraphDirections.toPeopleMetPostReview(experience)

    /**
     * isPreview is false unless the caller gives it.
     */
    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        com.obvonor.HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    fun globalAuthActivity(): NavDirections =
        com.obvonor.HomeNavGraphDirections.globalAuthActivity()

    fun globalCreditsFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.globalInviteFragment()

    /**
     * buyForLoggedUser has no default, while friend falls back to null.
     */
    fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections = com.obvonor.HomeNavGraphDirections.globalPreCheckoutFragment(eventId,
        buyForLoggedUser, friend)

    fun toReviewsList(comehomerId: String): NavDirections =
        com.obvonor.HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same parameters and defaults as toEventDetailFragment, but forwards to the History
     * variant of the action.
     */
    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections =
        com.obvonor.HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    fun toMessageOptions(options: IntArray): NavDirections =
        com.obvonor.HomeNavGraphDirections.toMessageOptions(options)

    fun toCrewChat(channelId: String): NavDirections =
        com.obvonor.HomeNavGraphDirections.toCrewChat(channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        com.obvonor.HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    fun toHomeGlobal(uri: Uri): NavDirections = com.obvonor.HomeNavGraphDirections.toHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = com.obvonor.HomeNavGraphDirections.toChatGlobal()

    /**
     * endTimeMillis is a Long with no default, so all three arguments are mandatory.
     */
    fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long): NavDirections =
        com.obvonor.HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

    fun toMenuGlobal(): NavDirections = com.obvonor.HomeNavGraphDirections.toMenuGlobal()

    /**
     * title and additionalInfo are both nullable yet required positional arguments, so a caller
     * writes toCrm(type, null, null) when neither applies.
     */
    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = com.obvonor.HomeNavGraphDirections.toCrm(type, title,
        additionalInfo)

    fun toTos(): NavDirections = com.obvonor.HomeNavGraphDirections.toTos()

    /**
     * gallery defaults to null, so toPhoto(url) forwards only the single URL with no array.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        com.obvonor.HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
