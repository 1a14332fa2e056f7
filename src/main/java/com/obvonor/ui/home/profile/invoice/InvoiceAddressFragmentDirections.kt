/*
 * Gives this screen the navigation actions declared globally for the home graph. Each function
 * forwards its arguments unchanged to the HomeNavGraphDirections function of the same name and
 * returns the NavDirections that function builds. The constructor is private and every function
 * lives in the companion, so callers use it as InvoiceAddressFragmentDirections.toX(...). Defaults
 * declared here are filled in before the call, so HomeNavGraphDirections always receives every
 * argument explicitly.
 */
package com.obvonor.ui.home.profile.invoice

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class InvoiceAddressFragmentDirections private constructor() {
  companion object {
    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * Called with no argument, null is forwarded as onCompletionNavigateToEventId.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * Without an argument, the picker option passed on is None.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * Only eventId is required: justBought defaults to false and invitationUri to null.
     */
    fun toEventDetailFragment(eventId: String, justBought: Boolean = false,
        invitationUri: Uri? = null): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId,
        justBought, invitationUri)

    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null,
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * destTab defaults to "followers"; any other string is forwarded as is, with no check here.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    /**
     * event is required, while title may be null.
     */
    fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.toProposeReview(event, title)

    fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

    fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.toPeopleMetPostReview(experience)

    /**
     * isPreview defaults to false, so a plain call passes only comehomerId plus false.
     */
    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    /**
     * buyForLoggedUser has no default, so every caller must decide it; friend defaults to null.
     */
    fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null,
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

    fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same arguments and defaults as toEventDetailFragment, but builds the history
     * variant of the action.
     */
    fun toEventDetailFragmentHistory(eventId: String, justBought: Boolean = false,
        invitationUri: Uri? = null): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId,
        justBought, invitationUri)

    fun toMessageOptions(options: IntArray): NavDirections = HomeNavGraphDirections.toMessageOptions(options)

    fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * All three values are required; endTimeMillis is a Long, passed on without conversion.
     */
    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long,
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    /**
     * title and additionalInfo are nullable but have no defaults, so callers must pass them, even
     * as null.
     */
    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?,
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * url is required, and gallery defaults to null when the photo is shown on its own.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
