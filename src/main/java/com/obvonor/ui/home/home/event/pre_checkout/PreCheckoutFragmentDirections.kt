/*
 * Builds the NavDirections the pre-checkout screen uses to leave it. Four routes (event detail,
 * checkout URL, Mangopay checkout, adding a friend to buy) are local actions backed by private
 * data classes, and two are argument-free ActionOnlyNavDirections. Every other route is passed
 * straight through to HomeNavGraphDirections. A caller hands the result to a NavController, which
 * reads actionId and arguments. Each Bundle key must match the argument name declared for that
 * action in the navigation graph, or the destination will not find the value.
 */
package com.obvonor.ui.home.home.event.pre_checkout

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.AgeRange
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers only ever use the companion's functions.
 */
class PreCheckoutFragmentDirections private constructor() {
  companion object {
    /**
     * Uses the local R.id.toEventDetail action; toEventDetailFragment below takes the same
     * parameters but routes through HomeNavGraphDirections instead.
     */
    fun toEventDetail(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null,
    ): NavDirections = ToEventDetail(
      eventId,
      justBought,
      invitationUri,
    )

    fun toCheckoutFragment(url: String, eventId: String): NavDirections = ToCheckoutFragment(url,
        eventId)

    fun toMangopayCheckout(transactionToken: String, eventId: String): NavDirections =
        ToMangopayCheckout(transactionToken, eventId)

    /**
     * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
     * arguments Bundle.
     */
    fun toSwitchAccountCompleted(): NavDirections = ActionOnlyNavDirections(R.id.toSwitchAccountCompleted)

    fun toVerifyProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_verifyProfileFragment)

    fun toAddFriendToBuy(
      eventId: String,
      returnByResult: Boolean,
      ageRange: AgeRange,
    ): NavDirections = ToAddFriendToBuy(eventId, returnByResult, ageRange)

    /**
     * From here on, each route returns exactly what HomeNavGraphDirections builds for the same
     * arguments.
     */
    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None):
        NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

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
     * With no argument the destination is asked for the "followers" tab.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.toProposeReview(event, title)

    fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

    fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.toPeopleMetPostReview(experience)

    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    /**
     * Opens pre-checkout again through the graph, with friend left null unless one is supplied.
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

    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long,
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?,
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)

  }

  /**
   * Because this is a data class, two instances with equal eventId, justBought and invitationUri
   * compare equal.
   */
  private data class ToEventDetail(
    val eventId: String,
    val justBought: Boolean = false,
    val invitationUri: Uri? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.toEventDetail

    override val arguments: Bundle
      /**
       * Suppresses the cast warning raised by the type checks in the getter.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A fresh Bundle is built on every read of arguments, so changes to one returned Bundle
        // never leak into the next.
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("justBought", this.justBought)
        // android.net.Uri implements Parcelable, so this branch runs; a null invitationUri is
        // still written, giving the key "invitationUri" a null value.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("invitationUri", this.invitationUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          // If Uri implemented neither interface, the key would simply be left out, whereas
          // ageRange below throws in that case.
          result.putSerializable("invitationUri", this.invitationUri as Serializable?)
        }
        return result
      }
  }

  /**
   * Both url and eventId are non-null, so both keys are always present in the Bundle.
   */
  private data class ToCheckoutFragment(
    val url: String,
    val eventId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_checkoutFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("eventId", this.eventId)
        return result
      }
  }

  /**
   * The transaction token travels as a plain string argument under "transactionToken".
   */
  private data class ToMangopayCheckout(
    val transactionToken: String,
    val eventId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.toMangopayCheckout

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("transactionToken", this.transactionToken)
        result.putString("eventId", this.eventId)
        return result
      }
  }

  /**
   * ageRange is non-null, so it is cast to the non-null Parcelable or Serializable type.
   */
  private data class ToAddFriendToBuy(
    val eventId: String,
    val returnByResult: Boolean,
    val ageRange: AgeRange,
  ) : NavDirections {
    override val actionId: Int = R.id.toAddFriendToBuy

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("returnByResult", this.returnByResult)
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AgeRange::class.java)) {
          result.putParcelable("ageRange", this.ageRange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AgeRange::class.java)) {
          result.putSerializable("ageRange", this.ageRange as Serializable)
        } else {
          // The exception is thrown when arguments is read, usually during navigation, not when
          // the direction is created.
          throw UnsupportedOperationException(AgeRange::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
