/*
 * Builds the NavDirections for the navigation actions available from the comehomer screen. Two
 * actions are handled here. One has no arguments and uses ActionOnlyNavDirections. The other
 * carries a channel URL in a private data class. Every other factory passes its arguments
 * unchanged to HomeNavGraphDirections, so the action ids and argument keys for those are defined
 * there.
 */
package com.obvonor.ui.home.profile.comehomer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience

/**
 * The constructor is private, so the class is never instantiated and only its companion factories
 * are used.
 */
class ComehomerFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same channelUrl are equal.
     */
    private data class ComehomerFragmentToChatChannelFragment(
        val channelUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.comehomerFragment_to_chatChannelFragment

        /**
         * Each read of arguments builds a new Bundle that holds channelUrl under the key
         * "channelUrl".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channelUrl", this.channelUrl)
                return result
            }
    }

    companion object {
        fun comehomerToPrivacyControlFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.comehomer_to_privacyControlFragment)

        /**
         * This uses the screen's own action id, while toChatChannelFragment below takes the global
         * route with the same argument.
         */
        fun comehomerFragmentToChatChannelFragment(channelUrl: String): NavDirections =
                ComehomerFragmentToChatChannelFragment(channelUrl)

        fun toEventDetailFragment(eventId: String): NavDirections =
                HomeNavGraphDirections.toEventDetailFragment(eventId)

        fun actionGlobalWebViewFragment(title: String, uri: String): NavDirections =
                HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)

        /**
         * If the caller gives no tab, the value passed is "followers".
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections =
                HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections =
                HomeNavGraphDirections.toPeopleMetFragment()

        fun toPendingReviewsFragment(): NavDirections =
                HomeNavGraphDirections.toPendingReviewsFragment()

        fun toReview1Fragment(experience: Experience): NavDirections =
                HomeNavGraphDirections.toReview1Fragment(experience)

        /**
         * The defaults match ComehomerFragmentArgs, so both id defaults are the literal text
         * "null".
         */
        fun actionGlobalComehomerFragment(
            comehomer: Comehomer? = null,
            userId: String? = "null",
            eventId: String? = "null"
        ): NavDirections = HomeNavGraphDirections.actionGlobalComehomerFragment(comehomer, userId,
                eventId)

        fun globalCreditsFragment(): NavDirections =
                HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections =
                HomeNavGraphDirections.globalInviteFragment()

        fun globalYourInvitationsFragment(): NavDirections =
                HomeNavGraphDirections.globalYourInvitationsFragment()

        /**
         * This default is the text "$null", which is different from the "null" text used by the
         * other factories.
         */
        fun globalPreCheckoutFragment(eventId: String? = "\$null"): NavDirections =
                HomeNavGraphDirections.globalPreCheckoutFragment(eventId)

        /**
         * The ratings route takes the same comehomer and userId defaults as
         * actionGlobalComehomerFragment, but has no eventId.
         */
        fun toRatingsFragment(comehomer: Comehomer? = null, userId: String? = "null"):
                NavDirections = HomeNavGraphDirections.toRatingsFragment(comehomer, userId)

        fun toEventPartecipantsFragment(eventId: String): NavDirections =
                HomeNavGraphDirections.toEventPartecipantsFragment(eventId)

        fun toEventDetailFragmentHistory(eventId: String): NavDirections =
                HomeNavGraphDirections.toEventDetailFragmentHistory(eventId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
                HomeNavGraphDirections.toChatChannelFragment(channelUrl)
    }
}
