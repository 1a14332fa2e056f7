package com.obvonor.ui.home.home.event.event_followers

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * Each action forwards unchanged to HomeNavGraphDirections, so the defaults and argument order
 * here must match that class. For example, toNetworkFragment() opens the "followers" tab, and
 * toKyc() passes OpenMangopayKycFragmentWithPicker.None.
 */
public class EventFollowersFragmentDirections private constructor() {
  /**
   * Holds only stateless factories. A new NavDirections is built on each call, and the private
   * constructor means the class is never instantiated.
   */
  companion object {
    /**
     * @return The action to navigate to my profile
     */
    public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * @param onCompletionNavigateToEventId (optional) the event to navigate to on completion
     * @return The action to navigate to the gender choice
     */
    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    /**
     * @return The action to navigate to the account deletion
     */
    public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * @param openWithPicker (optional)
     * @return The action to navigate to the KYC screen
     */
    public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * @param eventId The event shown in the detail page
     * @param justBought (optional) the event was just bought
     * @param invitationUri (optional) the user was invited by another user
     * @return The action to navigate to the event detail
     */
    public fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
        invitationUri)

    /**
     * @param query (optional) the filters query
     * @return The action to navigate to the sub event list with filters
     */
    public fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

    /**
     * @param destTab (optional) the destination tab
     * @return The action to navigate to my Network Fragment
     */
    public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    /**
     * @return The action to navigate to the people met
     */
    public fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    /**
     * @param event
     * @param title a different title for the review, may be null
     * @return The action to navigate to the review proposal
     */
    public fun toProposeReview(event: Experience, title: String?): NavDirections =
        HomeNavGraphDirections.toProposeReview(event, title)

    /**
     * @return The action to navigate to the pending reviews
     */
    public fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    /**
     * @param experience
     * @return The action to navigate to the people met post review
     */
    public fun toPeopleMetPostReview(experience: Experience): NavDirections =
        HomeNavGraphDirections.toPeopleMetPostReview(experience)

    /**
     * @param isPreview (optional)
     * @return The action to navigate to the unified comehomer profile page
     */
    public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    /**
     * @param eventId
     * @param buyForLoggedUser if true we buy for the current user
     * @param friend (optional) if not null, it is the friend we are inviting
     * @return The action to navigate to the pre checkout
     */
    public fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
        friend)

    /**
     * @param comehomerId
     * @return The action to navigate to the reviews list
     */
    public fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * @param eventId
     * @param justBought (optional) the event was just bought
     * @param invitationUri (optional) the user was invited by another user
     * @return The action to navigate to the event detail
     */
    public fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    /**
     * @param options
     * @return The action to navigate to the message options
     */
    public fun toMessageOptions(options: kotlin.IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    /**
     * @param channelId
     * @return The action to navigate to the crew chat
     */
    public fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

    /**
     * @param channelUrl URL of the channel
     * @return The action to navigate to the chat channel
     */
    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    /**
     * @param eventId Event id
     * @return The action to navigate to the event chat
     */
    public fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    /**
     * @param type
     * @param title may be null
     * @param additionalInfo additional info to be inserted in the message, may be null
     * @return The action to navigate to the support ticket submission
     */
    public fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    /**
     * @return The action to navigate to the ToS
     */
    public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * @param url
     * @param gallery (optional) URLs of the other photos for the current item
     * @return The action to navigate to the photo
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)

    /**
     * @return The action to navigate to the auth activity
     */
    public fun globalAuthActivity(): NavDirections =
        HomeNavGraphDirections.globalAuthActivity()

    /**
     * @return The action to navigate to the invite screen
     */
    public fun globalInviteFragment(): NavDirections =
        HomeNavGraphDirections.globalInviteFragment()

    /**
     * @return The action to navigate to the credits
     */
    public fun globalCreditsFragment(): NavDirections =
        HomeNavGraphDirections.globalCreditsFragment()

    /**
     * @param uri
     * @return The action to navigate to the home
     */
    public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    /**
     * @return The action to navigate to the chat
     */
    public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * @return The action to navigate to the menu
     */
    public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()
  }
}
