/*
 * Builds the NavDirections values that the pre-checkout screen passes to its navigation
 * controller, each pairing an action id from R.id with a Bundle of arguments. Two actions that
 * carry one string each are private data classes whose arguments getter fills a new Bundle on
 * every read. The verify-profile action takes no arguments and uses ActionOnlyNavDirections. Every
 * other factory forwards to HomeNavGraphDirections, which defines those ids and keys.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

/**
 * The private constructor means no instance exists, so callers reach these directions only through
 * the companion functions.
 */
class PreCheckoutFragmentDirections private constructor() {
  /**
   * As a data class it compares by url, so two directions built from the same url are equal.
   */
  private data class ToCheckoutFragment(
    public val url: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.to_checkoutFragment

    /**
     * The "url" key is the only link to the destination's argument, so renaming it on one side
     * alone means the value is never found.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Follows the ToCheckoutFragment pattern, but uses this screen's own action id and stores the id
   * under "eventId".
   */
  private data class PreCheckoutFragmentToEventDetailFragment(
    public val eventId: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.preCheckoutFragment_to_eventDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  public companion object {
    public fun toCheckoutFragment(url: String): NavDirections = ToCheckoutFragment(url)

    public fun toVerifyProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_verifyProfileFragment)

    public fun preCheckoutFragmentToEventDetailFragment(eventId: String): NavDirections =
        PreCheckoutFragmentToEventDetailFragment(eventId)

    /**
     * Unlike preCheckoutFragmentToEventDetailFragment, this uses the home graph's action id with
     * the same eventId argument.
     */
    public fun toEventDetailFragment(eventId: String):
        NavDirections = com.obvonor.HomeNavGraphDirections.toEventDetailFragment(eventId)

    public fun actionGlobalWebViewFragment(title: String, uri: String):
        NavDirections = com.obvonor.HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * Called with no argument, it asks for the "followers" tab.
     */
    public fun toNetworkFragment(destTab: String = "followers"):
        NavDirections = com.obvonor.HomeNavGraphDirections.toNetworkFragment(destTab)

    public fun toPeopleMetFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.toPeopleMetFragment()

    public fun toPendingReviewsFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.toPendingReviewsFragment()

    public fun toReview1Fragment(experience: Experience):
        NavDirections = com.obvonor.HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * The userId and eventId defaults are the four-letter text "null", not Kotlin null, so
     * omitting them still passes a non-null string.
     */
    public fun actionGlobalComehomerFragment(
      comehomer: Comehomer? = null,
      userId: String? = "null",
      eventId: String? = "null"
    ): NavDirections =
        com.obvonor.HomeNavGraphDirections.actionGlobalComehomerFragment(comehomer, userId, eventId)

    public fun globalCreditsFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.globalCreditsFragment()

    public fun globalInviteFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.globalInviteFragment()

    public fun globalYourInvitationsFragment(): NavDirections =
        com.obvonor.HomeNavGraphDirections.globalYourInvitationsFragment()

    public fun globalPreCheckoutFragment(eventId: String? = "${'$'}null"):
        NavDirections = com.obvonor.HomeNavGraphDirections.globalPreCheckoutFragment(eventId)

    public fun toRatingsFragment(comehomer: Comehomer? = null, userId: String? = "null"):
        NavDirections = com.obvonor.HomeNavGraphDirections.toRatingsFragment(comehomer, userId)

    public fun toEventPartecipantsFragment(eventId: String):
        NavDirections = com.obvonor.HomeNavGraphDirections.toEventPartecipantsFragment(eventId)

    public fun toEventDetailFragmentHistory(eventId: String):
        NavDirections = com.obvonor.HomeNavGraphDirections.toEventDetailFragmentHistory(eventId)

    public fun toChatChannelFragment(channelUrl: String):
        NavDirections = com.obvonor.HomeNavGraphDirections.toChatChannelFragment(channelUrl)
  }
}
