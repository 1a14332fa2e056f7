/*
 * Builds the NavDirections objects used to navigate away from the Mangopay checkout screen. The
 * two actions with arguments are private data classes whose `arguments` getter packs their fields
 * into a Bundle under fixed keys. Actions without arguments wrap only an action id in
 * ActionOnlyNavDirections. The remaining functions return whatever HomeNavGraphDirections'
 * companion builds, unchanged. The class holds no state, and its private constructor leaves the
 * companion functions as the only entry point.
 */
package com.obvonor.ui.mangopay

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

class MangopayCheckoutFragmentDirections private constructor() {
  private data class To3DS(
    val url: String
  ) : NavDirections {
    /**
     * The id must name an action in the navigation graph reachable from the current destination,
     * or navigating with these directions fails at runtime.
     */
    public override val actionId: Int = R.id.to3DS

    /**
     * A new Bundle is built on every read, so changes a caller makes to one Bundle never reach
     * this object or later reads. The key "url" must match the argument name the destination
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * These defaults match those of toEventDetail, so `toEventDetail("42")` produces `justBought =
   * false` and `invitationUri = null` in the Bundle.
   */
  private data class ToEventDetail(
    val eventId: String,
    val justBought: Boolean = false,
    val invitationUri: Uri? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.toEventDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("justBought", this.justBought)
        // The storage method is chosen by checking Uri's type at runtime. android.net.Uri
        // implements Parcelable, so it takes the first branch and is stored with putParcelable. If
        // neither check matched, the "invitationUri" key would be left out of the Bundle. A null
        // invitationUri still passes the nullable cast and is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("invitationUri", this.invitationUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("invitationUri", this.invitationUri as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * This action has no arguments, so the action id alone is enough. The same holds for
     * toBillingData.
     */
    public fun toAddCard(): NavDirections = ActionOnlyNavDirections(R.id.toAddCard)

    public fun toBillingData(): NavDirections = ActionOnlyNavDirections(R.id.toBillingData)

    /**
     * The URL passes through as is, with no check for a blank or malformed value.
     */
    public fun to3DS(url: String): NavDirections = To3DS(url)

    /**
     * This builds the R.id.toEventDetail action. toEventDetailFragment below takes the same
     * parameters but has HomeNavGraphDirections build the directions, so the action id it uses may
     * differ.
     */
    public fun toEventDetail(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = ToEventDetail(eventId, justBought, invitationUri)

    /**
     * From here to the end, each function forwards its arguments and defaults to the same-named
     * HomeNavGraphDirections function, which sets the action id and Bundle.
     */
    public fun toMyProfile(): NavDirections = HomeNavGraphDirections.Companion.toMyProfile()

    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.Companion.toChooseGender(onCompletionNavigateToEventId)

    public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.Companion.toDeleteAccount()

    /**
     * Without an argument, the None picker option is passed.
     */
    public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.Companion.toKyc(openWithPicker)

    public fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.Companion.toEventDetailFragment(eventId, justBought,
        invitationUri)

    public fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.Companion.toSubHome(title, image, message, query)

    /**
     * When no tab is given, "followers" is sent as destTab.
     */
    public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.Companion.toNetworkFragment(destTab)

    public fun toPeopleMetFragment(): NavDirections =
        HomeNavGraphDirections.Companion.toPeopleMetFragment()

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

    public fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections =
        HomeNavGraphDirections.Companion.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

    public fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.Companion.toReviewsList(comehomerId)

    public fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections =
        HomeNavGraphDirections.Companion.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    /**
     * The option ids array is handed over as is, so the caller should not change it after
     * navigating.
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

    public fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections =
        HomeNavGraphDirections.Companion.toEventChatFragment(eventId, eventTitle, endTimeMillis)

    public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.Companion.toMenuGlobal()

    public fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.Companion.toCrm(type, title, additionalInfo)

    public fun toTos(): NavDirections = HomeNavGraphDirections.Companion.toTos()

    /**
     * With no gallery, null is forwarded and only the single url is passed.
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.Companion.toPhoto(url, gallery)
  }
}
