/*
 * Builds the NavDirections used to leave the edit-profile screen. Only toLocationFragment is a
 * local action: it wraps R.id.to_locationFragment in an ActionOnlyNavDirections with no arguments.
 * Every other function delegates to HomeNavGraphDirections and passes its arguments through
 * unchanged. Callers hand the result to a NavController, which looks up the action id and builds
 * the argument bundle.
 */
package com.obvonor.ui.home.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

/**
 * The private constructor means this class is never instantiated, so every direction is reached
 * through the companion object.
 */
class EditProfileFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
     * location destination gets no arguments.
     */
    fun toLocationFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_locationFragment)

    fun toEventDetailFragment(eventId: String): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId)

    fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections = HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

    /**
     * When the caller leaves out destTab, the value "followers" is applied here before it is
     * forwarded.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections = HomeNavGraphDirections.toNetworkFragment(destTab)

    fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

    fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

    fun toReview1Fragment(experience: Experience): NavDirections = HomeNavGraphDirections.toReview1Fragment(experience)

    /**
     * The comehomer default is a real null, while the userId and eventId defaults are the literal
     * string "null", and that string is what gets forwarded.
     */
    fun actionGlobalComehomerFragment(
        comehomer: Comehomer? = null,
        userId: String? = "null",
        eventId: String? = "null"
    ): NavDirections = HomeNavGraphDirections.actionGlobalComehomerFragment(comehomer, userId, eventId)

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

    fun toChatChannelFragment(channelUrl: String): NavDirections = HomeNavGraphDirections.toChatChannelFragment(channelUrl)
  }
}
