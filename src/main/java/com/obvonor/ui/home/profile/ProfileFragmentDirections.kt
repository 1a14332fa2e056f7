/*
 * Builds NavDirections for the navigation actions offered from the profile screen. Actions without
 * arguments return ActionOnlyNavDirections with a fixed action id. The two local actions that
 * carry arguments use private data classes that pack them into a Bundle on demand. The rest
 * forward unchanged to HomeNavGraphDirections with the same defaults. The class cannot be
 * instantiated, so callers use only the companion functions.
 */
package com.obvonor.ui.home.profile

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
import com.obvonor.model.ProfileGalleryItem
import com.obvonor.model.TicketType
import com.obvonor.ui.home.profile.credits.PayoutAccountOption
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ProfileFragmentDirections private constructor() {
  /**
   * Carries the chosen payout option and whether the KYC step should show; as a data class, two
   * instances with equal fields compare equal.
   */
  private data class ToPayoutMethod(
    val payoutMethod: PayoutAccountOption,
    val showKyc: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.toPayoutMethod

    /**
     * Built anew on each read, so the Bundle always reflects the current fields; payoutMethod and
     * showKyc are the keys the values are stored under.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Picks the Bundle method from the runtime type check on PayoutAccountOption: Parcelable is
      // tried before Serializable, and the cast cannot fail once the check has passed.
      if (Parcelable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
        result.putParcelable("payoutMethod", this.payoutMethod as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
        result.putSerializable("payoutMethod", this.payoutMethod as Serializable)
      } else {
        // Reached only when the type implements neither interface, and then on every read of
        // arguments, not when the directions object is built.
        throw UnsupportedOperationException(PayoutAccountOption::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("showKyc", this.showKyc)
      return result
    }
  }

  /**
   * Holds the gallery items to edit; the array is kept as passed, with no copy made here.
   */
  private data class ToEditGallery(
    val photos: Array<ProfileGalleryItem>
  ) : NavDirections {
    override val actionId: Int = R.id.toEditGallery

    override val arguments: Bundle get() {
      val result = Bundle()
      // This call compiles only if ProfileGalleryItem is Parcelable, so no runtime type check is
      // needed here.
      result.putParcelableArray("photos", this.photos)
      return result
    }

    /**
     * Hashes the array contents, so two instances holding equal items in the same order get the
     * same hash code.
     */
    override fun hashCode(): Int {
      return Arrays.hashCode(photos)
    }
  }

  companion object {
    /**
     * Argument-free actions need only an action id, and ActionOnlyNavDirections supplies an empty
     * Bundle.
     */
    fun toEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_editProfileFragment)

    fun toCreditsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_creditsFragment)

    fun toInviteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_inviteFragment)

    fun profileToPrivacyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.profileToPrivacyFragment)

    /**
     * Open payout method fragment
     */
    fun toPayoutMethod(payoutMethod: PayoutAccountOption, showKyc: Boolean): NavDirections =
        ToPayoutMethod(payoutMethod, showKyc)

    /**
     * Mangopay manage card fragment
     */
    fun toMangopayManageCards(): NavDirections =
        ActionOnlyNavDirections(R.id.toMangopayManageCards)

    /**
     * The array passes through unchanged, and an empty array is accepted.
     */
    fun toEditGallery(photos: Array<ProfileGalleryItem>): NavDirections = ToEditGallery(photos)

    /**
     * From here on, each function forwards to the graph-wide directions, so action ids and
     * argument packing are handled there.
     */
    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * @param onCompletionNavigateToEventId id of the event to navigate to on completion
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null):
        NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * Open the Mangopay KYC
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None):
        NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * Callers may omit justBought and invitationUri; false and null are then forwarded.
     */
    fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections =
        HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)

    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * When called without an argument, the network screen is requested with destTab set to
     * followers.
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

    fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    /**
     * friend defaults to null, but buyForLoggedUser has no default and each caller must state it.
     */
    fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections =
        HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

    fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same parameters and defaults as toEventDetailFragment but forwards to a separate
     * history action.
     */
    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections =
        HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

    fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long):
        NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    /**
     * @param additionalInfo additional info which describes the issue
     */
    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery defaults to null, so a call with only url forwards no gallery array.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
