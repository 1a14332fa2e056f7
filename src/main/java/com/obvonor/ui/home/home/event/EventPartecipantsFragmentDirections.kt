/*
 * Exposes navigation actions for the event participants screen. Each one forwards its arguments
 * unchanged, in the same order, to the same-named function of HomeNavGraphDirections and returns
 * the NavDirections that function builds. The private constructor and the companion object mean
 * callers use these as static factories and never create an instance. Default values declared here
 * are filled in before forwarding, so a caller who omits an argument passes these defaults.
 * Nothing is stored between calls.
 */
package com.obvonor.ui.home.home.event

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class EventPartecipantsFragmentDirections private constructor() {
  companion object {
    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * The event id defaults to null, so callers that only need gender selection can leave it out.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null):
        NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * When the caller gives no picker mode, None is forwarded.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * Takes the same parameters and defaults as toEventDetailFragmentHistory; the two differ only
     * in which HomeNavGraphDirections action they call.
     */
    fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
        invitationUri)

    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null,
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * When no tab is given, the literal "followers" is forwarded as destTab.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toProposeReview(
      event: Experience,
      title: String?,
    ): NavDirections = HomeNavGraphDirections.toProposeReview(event, title)

    fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

    fun toPeopleMetPostReview(experience: Experience):
        NavDirections = HomeNavGraphDirections.toPeopleMetPostReview(experience)

    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false):
        NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    /**
     * buyForLoggedUser has no default and must always be given; friend may be omitted and is then
     * forwarded as null.
     */
    fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null,
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
        friend)

    fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * All three arguments are required and are forwarded without any check.
     */
    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long,
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    fun toCrm(type: TicketType, title: String?, additionalInfo: String?): NavDirections =
        HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery is optional; when omitted, only the single url is forwarded with a null gallery.
     */
    fun toPhoto(
      url: String,
      gallery: Array<String>? = null,
    ): NavDirections = HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
