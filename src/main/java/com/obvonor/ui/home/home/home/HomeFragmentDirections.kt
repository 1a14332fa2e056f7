/*
 * Builds NavDirections for leaving the home screen. One action, home_to_eventDetailFragment, has
 * its own argument class that fills the bundle by hand. Two others are action ids with no
 * arguments. All remaining functions pass their parameters, defaults included, unchanged to the
 * matching HomeNavGraphDirections call, so the graph-wide actions can also be reached from here.
 */
package com.obvonor.ui.home.home.home

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

/**
 * The private constructor leaves only the companion functions to be used.
 */
class HomeFragmentDirections private constructor() {
  /**
   * A data class, so two directions with equal fields compare equal.
   */
  private data class HomeToEventDetailFragment(
    val eventId: String,
    val justBought: Boolean = false,
    val invitationUri: Uri? = null
  ) : NavDirections {
    /**
     * This is the local action id; toEventDetailFragment below takes the same arguments through
     * the graph's action.
     */
    override val actionId: Int = R.id.home_to_eventDetailFragment

    /**
     * The getter builds a new Bundle on every read; eventId and justBought are always written.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("justBought", this.justBought)
        // android.net.Uri implements Parcelable, so this branch stores invitationUri, and a null
        // uri is written as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("invitationUri", this.invitationUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("invitationUri", this.invitationUri as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Callers that pass only eventId get justBought false and no invitation Uri.
     */
    public fun homeToEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeToEventDetailFragment(eventId, justBought, invitationUri)

    /**
     * Action-only directions carry an empty argument bundle.
     */
    public fun toProximityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_proximityFragment)


    public fun toNotificationsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_notificationsListFragment)


    public fun toMyProfile(): NavDirections =
        HomeNavGraphDirections.toMyProfile()

    /**
     * The event id is null unless given and is forwarded as is.
     */
    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    public fun toDeleteAccount(): NavDirections =
        HomeNavGraphDirections.toDeleteAccount()

    /**
     * Defaults to OpenMangopayKycFragmentWithPicker.None.
     */
    public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

    public fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
        invitationUri)

    public fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * The tab defaults to "followers".
     */
    public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    public fun toPeopleMetFragment(): NavDirections =
        HomeNavGraphDirections.toPeopleMetFragment()

    public fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.toProposeReview(event, title)

    public fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    public fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.toPeopleMetPostReview(experience)

    /**
     * Preview mode is off unless asked for.
     */
    public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    public fun globalAuthActivity(): NavDirections =
        HomeNavGraphDirections.globalAuthActivity()

    public fun globalCreditsFragment(): NavDirections =
        HomeNavGraphDirections.globalCreditsFragment()

    public fun globalInviteFragment(): NavDirections =
        HomeNavGraphDirections.globalInviteFragment()

    /**
     * The friend is optional; buyForLoggedUser has no default and must always be given.
     */
    public fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
        friend)

    public fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Same arguments and defaults as toEventDetailFragment, sent through the history action.
     */
    public fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    public fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    public fun toCrewChat(channelId: String): NavDirections =
        HomeNavGraphDirections.toCrewChat(channelId)

    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    public fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

    public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    public fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * The gallery defaults to null; only url is required.
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
