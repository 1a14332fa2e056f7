/*
 * Builds the navigation actions available from the chat screen: each companion function returns a
 * NavDirections that pairs an action id with an argument Bundle, ready to pass to a navigate call.
 * Every function except chatToChatChannelFragment forwards its arguments unchanged to the function
 * of the same name on HomeNavGraphDirections, so those action ids and argument keys come from
 * there. chatToChatChannelFragment instead builds its action locally, through a private data class
 * that writes the channel URL into the Bundle. The private constructor means callers only ever use
 * the companion functions.
 */
package com.obvonor.ui.home.chat.chat_list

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

class ChatFragmentDirections private constructor() {
  /**
   * Local action that carries just the channel URL; being a data class, two instances with the
   * same URL compare equal.
   */
  private data class ChatToChatChannelFragment(
    val channelUrl: String
  ) : NavDirections {
    /**
     * This id must be an action reachable from the current destination, otherwise
     * NavController.navigate rejects it with an exception.
     */
    override val actionId: Int = R.id.chat_to_chatChannelFragment

    /**
     * A fresh Bundle is built on every read, so a caller that changes one Bundle does not affect
     * the next read; the "channelUrl" key must match the argument name the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelUrl", this.channelUrl)
        return result
      }
  }

  companion object {
    /**
     * Defaults declared in this companion apply only when the caller omits an argument; the
     * resulting value is then passed explicitly to HomeNavGraphDirections.
     */
    public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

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
     * Calling toNetworkFragment() with no argument passes "followers" as destTab.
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

    public fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId,
        buyForLoggedUser, friend)

    public fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same three arguments as toEventDetailFragment but forwards to a different action
     * on the home graph.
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

    /**
     * Both this and chatToChatChannelFragment take a channel URL: this one uses the home graph's
     * action, while chatToChatChannelFragment uses the local chat_to_chatChannelFragment id, which
     * is the one ChatListFragment navigates with.
     */
    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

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
     * gallery defaults to null, so a single photo can be opened without a list.
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)

    /**
     * The only function here that does not delegate; it wraps the URL in
     * ChatToChatChannelFragment.
     */
    public fun chatToChatChannelFragment(channelUrl: String): NavDirections =
        ChatToChatChannelFragment(channelUrl)
  }
}
