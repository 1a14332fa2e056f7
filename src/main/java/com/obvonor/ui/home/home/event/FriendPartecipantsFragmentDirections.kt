/*
 * Offers the navigation actions reachable from the friend participants screen. Each one returns
 * the NavDirections built by the same-named function of HomeNavGraphDirections, with its arguments
 * passed on unchanged and in the same order. The private constructor means the companion is the
 * only way in, so callers write FriendPartecipantsFragmentDirections.toX(...) and hand the result
 * to a NavController. Defaults are applied here before delegation, so leaving out an argument
 * forwards the default written here.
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

class FriendPartecipantsFragmentDirections private constructor() {
  companion object {
    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * Called with no argument, this forwards null as onCompletionNavigateToEventId.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * If the caller names no picker, the None value of the picker type is forwarded.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * Only eventId is required; a plain call forwards justBought = false and invitationUri = null.
     */
    fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId,justBought,invitationUri)

    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.toSubHome(title,image,message,query)

    /**
     * With no argument the tab string is "followers"; any other string is passed through without
     * being checked here.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    /**
     * Both parameters are required even though title accepts null, so a caller must write null
     * explicitly to leave it out.
     */
    fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.toProposeReview(event,title)

    fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

    fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.toPeopleMetPostReview(experience)

    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId,isPreview)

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
    ): NavDirections =
        HomeNavGraphDirections.globalPreCheckoutFragment(eventId,buyForLoggedUser,friend)

    fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same defaults as toEventDetailFragment but delegates to a separate action.
     */
    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections =
        HomeNavGraphDirections.toEventDetailFragmentHistory(eventId,justBought,invitationUri)

    /**
     * options has no default, and this function does not check whether the array is empty.
     */
    fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * All three arguments are required; none has a default.
     */
    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId,eventTitle,endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    /**
     * type is non-null, while title and additionalInfo accept null but have no default, so every
     * call must state all three.
     */
    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type,title,additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery defaults to null, so toPhoto(url) forwards only the single url.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url,gallery)
  }
}
