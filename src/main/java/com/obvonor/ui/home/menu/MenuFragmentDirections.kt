/*
 * Collects the navigation actions the menu screen can start, each returning the NavDirections that
 * HomeNavGraphDirections builds from the same arguments, ready to pass to a NavController. The
 * class cannot be instantiated, so all of its entries are companion functions. The defaults
 * declared here are always passed on explicitly, so any defaults the graph class declares are
 * never used for calls made through this class.
 */
package com.obvonor.ui.home.menu

import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class MenuFragmentDirections private constructor() {
  companion object {
    fun toEventDetailFragment(eventId: String): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId)

    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * With no argument, the network screen gets the text "followers" as its destination tab.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

    fun toReview1Fragment(experience: Experience): NavDirections = HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * userId and eventId default to the text "null", not a null reference, so the callee always
     * receives a non-null String; only comehomer can be truly null.
     */
    fun actionGlobalComehomerFragment(
      comehomer: Comehomer? = null,
      userId: String = "null",
      eventId: String = "null"
    ): NavDirections = HomeNavGraphDirections.actionGlobalComehomerFragment(comehomer, userId, eventId)

    fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

    fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

    fun globalYourInvitationsFragment(): NavDirections = HomeNavGraphDirections.globalYourInvitationsFragment()

    /**
     * The escaped dollar keeps Kotlin from treating this as a template, so the default is passed
     * as literal text beginning with a dollar sign.
     */
    fun globalPreCheckoutFragment(eventId: String = "\$null"): NavDirections =
        HomeNavGraphDirections.globalPreCheckoutFragment(eventId)

    fun toRatingsFragment(comehomer: Comehomer? = null, userId: String = "null"): NavDirections =
        HomeNavGraphDirections.toRatingsFragment(comehomer, userId)

    fun toEventPartecipantsFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventPartecipantsFragment(eventId)

    fun toEventDetailFragmentHistory(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragmentHistory(eventId)

    fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)
  }
}
