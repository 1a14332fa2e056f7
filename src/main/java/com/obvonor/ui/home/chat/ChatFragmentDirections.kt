/*
 * Builds navigation actions for the chat screen. The constructor is private, so only the
 * companion's factory functions are used. chatToChatChannelFragment returns a local action
 * carrying the channel URL, while every other function forwards its arguments, defaults included,
 * to the matching HomeNavGraphDirections action.
 */
package com.obvonor.ui.home.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

class ChatFragmentDirections private constructor() {
  /**
   * A data class, so two actions with the same channelUrl compare equal.
   */
  private data class ChatToChatChannelFragment(
    val channelUrl: String,
  ) : NavDirections {
    override val actionId: Int = R.id.chat_to_chatChannelFragment

    /**
     * A fresh Bundle is built on every access, with the URL stored under the key "channelUrl".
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
     * Uses this screen's own chat_to_chatChannelFragment action, while toChatChannelFragment below
     * goes through HomeNavGraphDirections.
     */
    fun chatToChatChannelFragment(channelUrl: String): NavDirections =
        ChatToChatChannelFragment(channelUrl)

    fun toEventDetailFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragment(eventId)

    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * Falls back to the "followers" tab when no destination tab is given.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    fun toReview1Fragment(experience: Experience): NavDirections =
        HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * All three arguments are optional, and both IDs default to the literal string "null", not a
     * null reference.
     */
    fun actionGlobalComehomerFragment(
      comehomer: Comehomer? = null,
      userId: String? = "null",
      eventId: String? = "null"
    ): NavDirections = HomeNavGraphDirections.actionGlobalComehomerFragment(comehomer, userId,
        eventId)

    fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    fun globalYourInvitationsFragment(): NavDirections =
        HomeNavGraphDirections.globalYourInvitationsFragment()

    fun globalPreCheckoutFragment(eventId: String? = "${'$'}null"): NavDirections =
        HomeNavGraphDirections.globalPreCheckoutFragment(eventId)

    /**
     * As above, userId defaults to the string "null" rather than null.
     */
    fun toRatingsFragment(comehomer: Comehomer? = null, userId: String? = "null"): NavDirections =
        HomeNavGraphDirections.toRatingsFragment(comehomer, userId)

    fun toEventPartecipantsFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventPartecipantsFragment(eventId)

    fun toEventDetailFragmentHistory(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragmentHistory(eventId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)
  }
}
