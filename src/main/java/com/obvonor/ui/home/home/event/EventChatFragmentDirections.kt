package com.obvonor.ui.home.home.event

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class EventChatFragmentDirections private constructor() {
  /**
   * Only this action is built locally; callers receive it typed as NavDirections through the
   * factory below. As a data class it compares equal to another instance with the same channelUrl.
   */
  private data class EventChatToChatChannelFragment(
    public val channelUrl: String
  ) : NavDirections {
    /**
     * The navigation component resolves this action id against the current destination, so
     * navigating with it only works while the event chat destination is current.
     */
    public override val actionId: Int = R.id.eventChat_to_chatChannelFragment

    /**
     * The getter builds a new Bundle on every read, so changes to the returned Bundle are not
     * kept. The "channelUrl" key is how the destination finds the value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelUrl", this.channelUrl)
        return result
      }
  }

  public companion object {
    /**
     * Builds the local action above. toChatChannelFragment further down takes the same argument
     * but goes through HomeNavGraphDirections instead of this action id.
     */
    public fun eventChatToChatChannelFragment(channelUrl: String): NavDirections =
        EventChatToChatChannelFragment(channelUrl)

    /**
     * From here to the end, each function forwards its arguments unchanged to the same-named
     * function on HomeNavGraphDirections. That lets code working from the event chat reach shared
     * destinations through this one object.
     */
    public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * With the null default, no onCompletionNavigateToEventId value is supplied. A non-null id is
     * passed through as given.
     */
    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * When the caller gives no picker choice, OpenMangopayKycFragmentWithPicker.None is passed on.
     */
    public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * Only eventId is required; a call with just an id passes justBought = false and a null
     * invitationUri.
     */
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
     * With no argument, "followers" is passed as destTab; any other string is forwarded unchecked.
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
     * buyForLoggedUser has no default and must always be given; friend defaults to null.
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
     * HomeNavGraphDirections function.
     */
    public fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    /**
     * The IntArray is handed on as the same reference, not copied here.
     */
    public fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    public fun toCrewChat(channelId: String): NavDirections =
        HomeNavGraphDirections.toCrewChat(channelId)

    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * All three arguments are required; endTimeMillis is forwarded as a Long without any check on
     * its value.
     */
    public fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    public fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery may be left null; url is always required.
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
