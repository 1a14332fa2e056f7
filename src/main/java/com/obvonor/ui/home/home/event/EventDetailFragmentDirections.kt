/*
 * Builds the navigation requests that the event detail screen can launch. Two actions, to
 * pre-checkout and to event editing, are private data classes that put their arguments into a
 * Bundle under fixed keys. Every other factory forwards to HomeNavGraphDirections, so those
 * requests take their action ids and argument keys from there. The private constructor means
 * callers only use the companion factories and see only the NavDirections interface.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

class EventDetailFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same eventId are equal. The default is the literal text
   * "$null" rather than a null reference, so leaving out eventId still puts a non-null string in
   * the Bundle.
   */
  private data class ActionEventDetailFragmentToPreCheckoutFragment(
    val eventId: String? = "\$null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventDetailFragment_to_preCheckoutFragment

    /**
     * A new Bundle is built on each read, so editing a returned Bundle does not change later
     * reads. The "eventId" key matches the key that PreCheckoutFragmentArgs.fromBundle reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("eventId", this.eventId)
      return result
    }
  }

  private data class ActionEventDetailFragmentToEditEventFragment(
    val title: String,
    val uri: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventDetailFragment_to_editEventFragment

    /**
     * Title and uri are both non-null and are written under the keys "title" and "uri".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("uri", this.uri)
      return result
    }
  }

  companion object {
    fun actionEventDetailFragmentToPreCheckoutFragment(eventId: String? = "\$null"): NavDirections =
        ActionEventDetailFragmentToPreCheckoutFragment(eventId)

    fun actionEventDetailFragmentToEditEventFragment(title: String, uri: String): NavDirections =
        ActionEventDetailFragmentToEditEventFragment(title, uri)

    /**
     * From here on, each factory only forwards its arguments to HomeNavGraphDirections.
     */
    fun toEventDetailFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragment(eventId)

    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * When no tab is given, the network screen is asked to open on "followers".
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    fun toReview1Fragment(experience: Experience): NavDirections =
        HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * userId and eventId default to the four-letter string "null". This is neither a null
     * reference nor the "$null" text that the pre-checkout factories use, so a receiver comparing
     * against one value will not match the other.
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
