/*
 * Gives the reschedule screen access to the app-wide navigation actions. Each function passes its
 * arguments unchanged to the HomeNavGraphDirections function of the same name and returns the
 * NavDirections that call builds. The defaults declared here apply when a caller leaves an
 * argument out.
 */
package com.obvonor.ui.home.home.event.reschedule

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means the type is used only through its companion functions.
 */
class RescheduleEventFragmentDirections private constructor() {
  companion object {
    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * The id defaults to null, so callers can leave it out.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * Defaults to the None value of the picker type.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * justBought defaults to false and invitationUri to null, so toEventDetailFragment(id) alone
     * is a valid call.
     */
    fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
        invitationUri)

    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * Without an argument, destTab is the string followers.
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

    /**
     * isPreview defaults to false.
     */
    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    /**
     * buyForLoggedUser has no default and must be given; friend is null unless supplied.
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
     * Takes the same parameters and defaults as toEventDetailFragment but forwards to a separate
     * action.
     */
    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    /**
     * options is passed on as the same IntArray.
     */
    fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * endTimeMillis is forwarded as a Long with no conversion here.
     */
    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    /**
     * title and additionalInfo accept null but have no defaults, so callers must pass them, even
     * when the value is null.
     */
    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery is optional and is null when left out.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
