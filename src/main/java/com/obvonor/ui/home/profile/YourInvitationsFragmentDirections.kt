/*
 * Exposes this fragment's navigation targets as NavDirections by forwarding each call to the
 * matching global action in HomeNavGraphDirections, so callers here need not use the graph class.
 * The private constructor leaves the companion functions as the only entry points. Every function
 * passes its arguments through unchanged, and any defaults are applied here before forwarding.
 */
package com.obvonor.ui.home.profile

import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

class YourInvitationsFragmentDirections private constructor() {
  companion object {
    fun toEventDetailFragment(eventId: String): NavDirections =
        HomeNavGraphDirections.toEventDetailFragment(eventId)

    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
        HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * When omitted, destTab is "followers"; any other tab name is forwarded as given.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections =
        HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toPendingReviewsFragment(): NavDirections =
        HomeNavGraphDirections.toPendingReviewsFragment()

    fun toReview1Fragment(experience: Experience): NavDirections =
        HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * comehomer defaults to null, but userId and eventId default to the text "null", not a Kotlin
     * null, and that text is what the graph receives.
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

    /**
     * The default is the literal text "$null", with the dollar sign escaped so it is not read as a
     * string template.
     */
    fun globalPreCheckoutFragment(eventId: String? = "\$null"): NavDirections =
        HomeNavGraphDirections.globalPreCheckoutFragment(eventId)

    /**
     * Uses the same defaults as actionGlobalComehomerFragment: a null comehomer and the text
     * "null" for userId.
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
