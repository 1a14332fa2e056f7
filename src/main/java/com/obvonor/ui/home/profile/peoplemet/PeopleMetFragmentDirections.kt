/*
 * Builds navigation actions for the people-met screen as NavDirections values that callers hand to
 * navigation. One private data class carries this screen's own event-detail action and packs its
 * three arguments into a Bundle each time arguments is read. Every other factory in the companion
 * passes its parameters unchanged to the HomeNavGraphDirections factory of the same name. The
 * private constructor leaves the companion as the only way in.
 */
package com.obvonor.ui.home.profile.peoplemet

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

class PeopleMetFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal eventId, justBought and invitationUri compare equal;
   * actionId and arguments are body properties, so they take no part in equals or hashCode.
   */
  private data class PeopleMetFragmentToEventDetailFragment(
    public val eventId: String,
    public val justBought: Boolean = false,
    public val invitationUri: Uri? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.peopleMetFragment_to_eventDetailFragment

    /**
     * A new Bundle is built on every read, so editing a returned Bundle does not change later
     * reads; the receiving side must use the same literal keys.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("justBought", this.justBought)
        // Uri implements Parcelable, so this first branch is the one taken, and a null
        // invitationUri is stored as a null Parcelable under its key.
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
     * With the defaults, peopleMetFragmentToEventDetailFragment("e1") gives eventId "e1",
     * justBought false and invitationUri null in the Bundle.
     */
    public fun peopleMetFragmentToEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = PeopleMetFragmentToEventDetailFragment(eventId, justBought, invitationUri)

    public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * The null default is forwarded as is, so the callee receives null when no event id is given.
     */
    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    public
        /**
         * When no picker choice is passed, the None value is forwarded.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None):
        NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

    public fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
        invitationUri)

    /**
     * Only title is required; image, message and query default to null and are forwarded in the
     * same order.
     */
    public fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * Without an argument the tab string "followers" is forwarded.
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

    public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    public fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    public fun globalCreditsFragment(): NavDirections =
        HomeNavGraphDirections.globalCreditsFragment()

    public fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    /**
     * buyForLoggedUser has no default, so every caller must state it; friend defaults to null.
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
     * Takes the same parameters and defaults as toEventDetailFragment but forwards to a different
     * HomeNavGraphDirections factory.
     */
    public fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    public fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    public fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * endTimeMillis is a Long passed through untouched, so no unit conversion happens here.
     */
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
     * A null gallery is the default and is forwarded as null together with the required url.
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
