/*
 * Collects the navigation actions available from the crew details screen as NavDirections
 * factories. Only toCrewMembers is defined locally: it wraps its arguments in a private value
 * class whose arguments getter builds a Bundle on each read. Every other factory forwards its
 * parameters unchanged to HomeNavGraphDirections, so those global actions resolve to whatever that
 * graph defines. The private constructor leaves the companion object as the only entry point.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.CrewResponse
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

class CrewDetailsFragmentDirections private constructor() {
  /**
   * Data class, so two instances with equal crew, title and flags compare equal; the three flags
   * default to false.
   */
  private data class ToCrewMembers(
    val crew: CrewResponse,
    val title: String,
    val adminsOnly: Boolean = false,
    val bannedOnly: Boolean = false,
    val isEmbebbed: Boolean = false
  ) : NavDirections {
    /**
     * Action id that the navigation controller looks up in the graph to reach the members
     * destination.
     */
    override val actionId: Int = R.id.toCrewMembers

    /**
     * Built fresh on every access rather than cached; the keys are crew, title, adminsOnly,
     * bannedOnly and isEmbebbed, spelled exactly as written, so the receiving side must read the
     * same names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks the class, not the instance: Parcelable is tried first, so a CrewResponse that
        // implements both interfaces is stored with putParcelable, and one that implements neither
        // makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(CrewResponse::class.java)) {
          result.putParcelable("crew", this.crew as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CrewResponse::class.java)) {
          result.putSerializable("crew", this.crew as Serializable)
        } else {
          throw UnsupportedOperationException(CrewResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // title is a non-null String here, so this key never stores null.
        result.putString("title", this.title)
        result.putBoolean("adminsOnly", this.adminsOnly)
        result.putBoolean("bannedOnly", this.bannedOnly)
        result.putBoolean("isEmbebbed", this.isEmbebbed)
        return result
      }
  }

  companion object {
    /**
     * Returns the private ToCrewMembers typed as NavDirections; e.g. toCrewMembers(crew, "Admins",
     * adminsOnly = true) yields a bundle with adminsOnly true and both bannedOnly and isEmbebbed
     * false.
     */
    fun toCrewMembers(
      crew: CrewResponse,
      title: String,
      adminsOnly: Boolean = false,
      bannedOnly: Boolean = false,
      isEmbebbed: Boolean = false
    ): NavDirections = ToCrewMembers(crew, title, adminsOnly, bannedOnly, isEmbebbed)

    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * Defaults to OpenMangopayKycFragmentWithPicker.None when no picker is requested.
     */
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
     * destTab defaults to "followers" and is passed through as given.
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
     * friend defaults to null when omitted, while buyForLoggedUser has no default and must always
     * be supplied.
     */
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

    /**
     * All three values are required; endTimeMillis is forwarded as a Long without conversion.
     */
    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery defaults to null, while url is always required.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
