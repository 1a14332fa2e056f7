/*
 * Builds the navigation targets the chat channel screen can open, each returned as a NavDirections
 * for the navigation component to follow. The report-chat action is the only one defined here. It
 * carries the channel URL and a screenshot string in a Bundle under its own action id. Every other
 * function forwards its arguments and default values unchanged to the matching
 * HomeNavGraphDirections call, so those targets behave the same from this screen as from anywhere
 * else in the home graph.
 */
package com.obvonor.ui.home.chat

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

/**
 * The private constructor means the class is never instantiated, so every direction is reached
 * through the companion object.
 */
class ChatChannelFragmentDirections private constructor() {
  companion object {
    /**
     * Unlike the functions below, this one does not delegate to the home graph. It wraps both
     * strings in the private ToReportChat type, so navigation uses R.id.toReportChat.
     */
    fun toReportChat(channelUrl: String, screenshot: String): NavDirections =
        ToReportChat(channelUrl, screenshot)

    fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * When no picker is given, None is forwarded, and the KYC screen opens without a preselected
     * picker.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None):
        NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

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
     * A call with no argument still sends the literal tab name "followers", so the network screen
     * always receives a tab value.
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
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
        endTimeMillis)

    fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    fun toCrm(
        type: TicketType,
        title: String?,
        additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }

  /**
   * Being a data class, two report directions with the same channel URL and screenshot compare
   * equal. Their fields also cannot change after construction.
   */
  private data class ToReportChat(
    public val channelUrl: String,
    public val screenshot: String
  ) : NavDirections {
    override public val actionId: Int = R.id.toReportChat

    /**
     * Each read builds a new Bundle from the two fields. The keys "channelUrl" and "screenshot"
     * must match the argument names the report destination reads, or it will not find its values.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channelUrl", this.channelUrl)
        result.putString("screenshot", this.screenshot)
        return result
      }
  }
}
