/*
 * Supplies the NavDirections for every route offered from the first review screen. All functions
 * except toReview2Fragment pass their arguments unchanged to HomeNavGraphDirections, so those
 * routes are graph-wide actions. toReview2Fragment is the only local action: it wraps the
 * to_review2Fragment id and carries no arguments. Anything the next step needs must therefore
 * already be in the shared ViewModel, as the Continue handler arranges before navigating.
 */
package com.obvonor.ui.home.profile.reviews

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

/**
 * The constructor is private, so the class is used only through its companion functions.
 */
class Review1FragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * Defaults declared here are always passed on explicitly, so they take the place of any
     * defaults on the graph action.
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

    fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

    /**
     * The experience given here is what Review1FragmentArgs later reads back on the review screen.
     */
    fun toReview1Fragment(experience: Experience): NavDirections =
        HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * This action has no arguments, and ActionOnlyNavDirections holds just the action id.
     */
    fun toReview2Fragment(): NavDirections = ActionOnlyNavDirections(R.id.to_review2Fragment)

    fun toRatingsFragment(comehomer: Comehomer? = null, userId: String? = "null"): NavDirections =
        HomeNavGraphDirections.toRatingsFragment(comehomer, userId)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    /**
     * eventId is non-null here, unlike the optional ids in the functions above.
     */
    fun toEventPartecipantsFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventPartecipantsFragment(eventId)

    fun toEventDetailFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragment(eventId)

    fun toEventDetailFragmentHistory(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragmentHistory(eventId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    /**
     * Opens the network screen on the tab named by destTab, which is "followers" when the caller
     * omits it.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)
  }
}
