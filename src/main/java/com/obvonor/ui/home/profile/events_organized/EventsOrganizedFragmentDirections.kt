/*
 * Builds the navigation actions used from the organized-events screen. A private data class holds
 * one action id and a single string argument, which it packs into a Bundle. The outer constructor
 * is private, so callers get actions only from the companion object's factories. Every factory
 * except the first forwards its arguments unchanged to HomeNavGraphDirections, so the ids and
 * bundles for those actions come from the shared home graph.
 */
package com.obvonor.ui.home.profile.events_organized

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

class EventsOrganizedFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with the same eventId are equal. The action id is
   * fixed, so eventId is the only part that varies.
   */
  private data class EventsOrganizedFragmentToEventDetailFragment(
    val eventId: String
  ) : NavDirections {
    override val actionId: Int = R.id.eventsOrganizedFragment_to_eventDetailFragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle never carry over
     * to later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("eventId", this.eventId)
            return result
        }
  }

  companion object {
    /**
     * This is the only factory that uses this file's own action id. toEventDetailFragment takes
     * the same argument but uses the home graph's action instead.
     */
    fun eventsOrganizedFragmentToEventDetailFragment(eventId: String): NavDirections =
        EventsOrganizedFragmentToEventDetailFragment(eventId)

    fun toEventDetailFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragment(eventId)

    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    fun toReview1Fragment(experience: Experience): NavDirections =
        HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * All three parameters have defaults, so a call with no arguments forwards null for comehomer
     * and the two string defaults unchanged.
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
