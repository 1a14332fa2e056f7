/*
 * Navigation entry points for Review2Fragment. One action is local: it returns an
 * ActionOnlyNavDirections that carries no arguments. Every other method forwards to
 * HomeNavGraphDirections, so the fragment reaches the home graph's global destinations through
 * this single class. Default argument values are passed through unchanged.
 */
package com.obvonor.ui.home.profile.reviews

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

/**
 * The private constructor means the class is never instantiated; callers use only the companion's
 * functions.
 */
class Review2FragmentDirections private constructor() {
    companion object {
        fun toPeopleMetPostReview(): NavDirections {
            // An action-only direction: it carries no arguments to the people-met screen.
            return ActionOnlyNavDirections(R.id.to_peopleMetPostReview)
        }

        fun toEventDetailFragment(eventId: String) =
                HomeNavGraphDirections.toEventDetailFragment(eventId)

        fun actionGlobalWebViewFragment(title: String, uri: String) =
                HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

        /**
         * When no tab is given, the network screen is opened with the "followers" tab.
         */
        fun toNetworkFragment(destTab: String = "followers") =
                HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment() = HomeNavGraphDirections.toPeopleMetFragment()

        fun toPendingReviewsFragment() = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toReview1Fragment(experience: Experience) =
                HomeNavGraphDirections.toReview1Fragment(experience)

        /**
         * The userId and eventId defaults are the four-letter text "null", not Kotlin null. Only
         * comehomer defaults to a real null.
         */
        fun actionGlobalComehomerFragment(
                comehomer: Comehomer? = null,
                userId: String? = "null",
                eventId: String? = "null"
        ) = HomeNavGraphDirections.actionGlobalComehomerFragment(comehomer, userId, eventId)

        fun globalCreditsFragment() = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment() = HomeNavGraphDirections.globalInviteFragment()

        fun globalYourInvitationsFragment() = HomeNavGraphDirections.globalYourInvitationsFragment()

        /**
         * The default is the literal text "$null"; the backslash escapes the dollar sign so Kotlin
         * does not treat it as a string template.
         */
        fun globalPreCheckoutFragment(eventId: String? = "\$null") =
                HomeNavGraphDirections.globalPreCheckoutFragment(eventId)

        /**
         * As with the comehomer action, userId defaults to the text "null" and comehomer defaults
         * to a real null.
         */
        fun toRatingsFragment(comehomer: Comehomer? = null, userId: String? = "null") =
                HomeNavGraphDirections.toRatingsFragment(comehomer, userId)

        fun toEventPartecipantsFragment(eventId: String) =
                HomeNavGraphDirections.toEventPartecipantsFragment(eventId)

        fun toEventDetailFragmentHistory(eventId: String) =
                HomeNavGraphDirections.toEventDetailFragmentHistory(eventId)

        fun toChatChannelFragment(channelUrl: String) =
                HomeNavGraphDirections.toChatChannelFragment(channelUrl)
    }
}
