/*
 * Builds the NavDirections that the phone-code screen uses to navigate: a caller takes a
 * destination from the companion and hands it to a NavController. Only the switch-account action
 * is built here, as a private data class that packs a ConflictUser, the phone and the code into a
 * Bundle when its arguments are read. Every other factory passes its parameters unchanged to
 * HomeNavGraphDirections, so these shared actions are built in one place. The constructor is
 * private, so the companion is the only way in.
 */
package com.obvonor.ui.home.profile.verify

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.ConflictUser
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

class PhoneCodeFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal user, phone and code compare equal, and every read
   * of arguments builds a new Bundle.
   */
  private data class ToSwitchAccount(
    val user: ConflictUser,
    val phone: String,
    val code: String
  ) : NavDirections {
    /**
     * The id comes from the generated R class, and NavController looks it up among the actions
     * reachable from the current destination.
     */
    override val actionId: Int = R.id.toSwitchAccount

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a ConflictUser that implements both is
        // stored with putParcelable, and the receiving side must read it back as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConflictUser::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConflictUser::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          // The check tests the class rather than the instance, so the same branch runs on every
          // call; if neither interface applies, reading arguments throws instead of navigating
          // without a user.
          throw UnsupportedOperationException(ConflictUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The destination reads its arguments by these key strings, so a key that is renamed only
        // here leaves that argument unfound.
        result.putString("phone", this.phone)
        result.putString("code", this.code)
        return result
      }
  }

  companion object {
    /**
     * The return type is the NavDirections interface, so callers never see the private class.
     */
    fun toSwitchAccount(
      user: ConflictUser,
      phone: String,
      code: String
    ): NavDirections = ToSwitchAccount(user, phone, code)

    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * A null default is still passed on as an argument, so HomeNavGraphDirections always receives
     * a value for it.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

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
     * When the caller names no tab, "followers" is sent.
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

    fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
        friend)

    fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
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
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery may be null and is forwarded unchanged along with the url.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
