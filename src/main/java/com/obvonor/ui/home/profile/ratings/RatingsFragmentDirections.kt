/*
 * Gives the ratings screen its navigation actions. Each method forwards its arguments unchanged to
 * the matching global action in HomeNavGraphDirections, so the ratings screen and the home graph
 * always build the same NavDirections. The private constructor means these are reached only
 * through the companion object.
 */
package com.obvonor.ui.home.profile.ratings

import androidx.navigation.NavDirections

import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

public class RatingsFragmentDirections private constructor() {
  public companion object {
    public fun toEventDetailFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragment(eventId)

    public fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * With no tab given, the network screen opens with "followers" as its destination tab.
     */
    public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    public fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    public fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    public fun toReview1Fragment(experience: Experience): NavDirections =
        HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * Both ids default to the text "null", not to a null reference, matching the defaults
     * RatingsFragmentArgs uses.
     */
    public fun actionGlobalComehomerFragment(
      comehomer: Comehomer? = null,
      userId: String? = "null",
      eventId: String? = "null"
    ): NavDirections = HomeNavGraphDirections.actionGlobalComehomerFragment(comehomer, userId,
        eventId)

    public fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    public fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    public fun globalYourInvitationsFragment(): NavDirections =
        HomeNavGraphDirections.globalYourInvitationsFragment()

    /**
     * The default here is the literal text "$null" (the dollar sign is escaped), unlike the "null"
     * defaults of the other actions.
     */
    public fun globalPreCheckoutFragment(eventId: String = "\$null"): NavDirections =
        HomeNavGraphDirections.globalPreCheckoutFragment(eventId)

    /**
     * Called with no arguments, this opens the ratings screen with no profile and userId "null".
     * RatingsFragment then fetches the profile using that text as the id.
     */
    public fun toRatingsFragment(comehomer: Comehomer? = null, userId: String? = "null"):
        NavDirections = HomeNavGraphDirections.toRatingsFragment(comehomer, userId)

    public fun toEventPartecipantsFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventPartecipantsFragment(eventId)

    public fun toEventDetailFragmentHistory(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragmentHistory(eventId)

    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)
  }
}
