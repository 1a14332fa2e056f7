/*
 * Builds the NavDirections that a navigation controller uses to leave the crew home screen. Only
 * the crew members route has its own class here, which pairs an action id with a Bundle built from
 * its constructor values. Every other factory hands its arguments unchanged to the matching
 * HomeNavGraphDirections factory, so those action ids and bundle keys are defined there. Callers
 * reach all routes through the companion object, since the outer class cannot be instantiated.
 */
package com.obvonor.ui.home.menu.host.crew.home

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

/**
 * The private constructor leaves the companion object as the only way in.
 */
class CrewHomeFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal when all five values match. The three flags
   * default to false when the caller leaves them out.
   */
  private data class ToCrewMembers(
    val crew: CrewResponse,
    val title: String,
    val adminsOnly: Boolean = false,
    val bannedOnly: Boolean = false,
    val isEmbebbed: Boolean = false
  ) : NavDirections {
    /**
     * The navigation graph maps this id to the crew members destination.
     */
    override val actionId: Int = R.id.toCrewMembers

    /**
     * A new Bundle is built on every read. Its keys must match the argument names the destination
     * reads, including the spelling "isEmbebbed".
     */
    override val arguments: Bundle
      /**
       * Each cast runs only in the branch whose type check allows it, so the suppressed warning
       * does not apply at runtime.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check tests the declared class, not the instance. Parcelable is tried first, so a
        // class that implements both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CrewResponse::class.java)) {
          result.putParcelable("crew", this.crew as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CrewResponse::class.java)) {
          result.putSerializable("crew", this.crew as Serializable)
        } else {
          // Building the directions still succeeds in this case; only reading arguments throws.
          throw UnsupportedOperationException(CrewResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putBoolean("adminsOnly", this.adminsOnly)
        result.putBoolean("bannedOnly", this.bannedOnly)
        result.putBoolean("isEmbebbed", this.isEmbebbed)
        return result
      }
  }

  companion object {
    /**
     * Example: toCrewMembers(crew, "Admins", adminsOnly = true) produces a bundle with adminsOnly
     * true, while bannedOnly and isEmbebbed stay false.
     */
    fun toCrewMembers(
      crew: CrewResponse,
      title: String,
      adminsOnly: Boolean = false,
      bannedOnly: Boolean = false,
      isEmbebbed: Boolean = false
    ): NavDirections = ToCrewMembers(crew, title, adminsOnly, bannedOnly, isEmbebbed)

    /**
     * This factory and the ones below add no logic of their own. They only forward to the shared
     * home graph, so changes to those routes belong there.
     */
    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * When no picker is given, None is passed on.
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
     * When no tab is named, the network screen receives "followers".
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
     * buyForLoggedUser has no default and must always be given. friend stays null unless a friend
     * is passed.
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
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId,
        justBought, invitationUri)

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
     * gallery is null unless the caller supplies the extra image URLs.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
