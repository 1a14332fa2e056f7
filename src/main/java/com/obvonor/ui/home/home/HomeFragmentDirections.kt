/*
 * Builds NavDirections for the destinations reachable from the home screen. One action, opening
 * event detail with an eventId, is defined here as a data class that carries its own action id and
 * argument bundle. Every other factory passes its arguments, including its default values,
 * straight to HomeNavGraphDirections. The constructor is private, so directions come only from the
 * companion's factories.
 */
package com.obvonor.ui.home.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

@Suppress("CAST_NEVER_SUCCEEDS", "NOTHING_TO_INLINE")
class HomeFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same eventId compare equal.
   */
  private data class HomeToEventDetailFragment(
    val eventId: String
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_eventDetailFragment

    /**
     * A new Bundle is built on every read, holding eventId under the key eventId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  companion object {
    fun homeToEventDetailFragment(eventId: String): NavDirections =
        HomeToEventDetailFragment(eventId)

    fun toEventDetailFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragment(eventId)

    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * Omitting destTab forwards the default followers.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

    fun toReview1Fragment(experience: Experience): NavDirections =
        HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * Every argument is optional; userId and eventId default to the string null, not to a null
     * reference, and are forwarded unchanged.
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

    fun globalPreCheckoutFragment(eventId: String? = "\$null"): NavDirections =
        HomeNavGraphDirections.globalPreCheckoutFragment(eventId)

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
