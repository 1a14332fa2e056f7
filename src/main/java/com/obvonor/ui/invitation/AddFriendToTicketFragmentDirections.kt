/*
 * Offers the navigation actions available from the add-friend-to-ticket screen as NavDirections
 * factories on a class that cannot be instantiated. Only toPreCheckout is built locally, by the
 * private ToPreCheckout data class, which supplies its action id and packs its arguments into a
 * Bundle. Every other companion method passes its parameters unchanged to the method of the same
 * name on HomeNavGraphDirections. That lets callers reach that graph's global actions through this
 * class, and default values match the ones declared here.
 */
package com.obvonor.ui.invitation

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

class AddFriendToTicketFragmentDirections private constructor() {
    /**
     * As a data class it compares equal to another instance with the same eventId,
     * buyForLoggedUser and friend, which matters if directions are compared or used as map keys.
     */
    private data class ToPreCheckout(
        val eventId: String,
        val buyForLoggedUser: Boolean,
        val friend: InvitedFriend? = null,
    ) : NavDirections {
        /**
         * NavController.navigate(directions) looks up this action id from the current destination,
         * so the action must exist on the screen doing the navigating.
         */
        override val actionId: Int = R.id.toPreCheckout

        /**
         * A new Bundle is built on every read of the property, so callers that change the returned
         * Bundle do not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putBoolean("buyForLoggedUser", this.buyForLoggedUser)
                // A null friend is still written, leaving the key present with a null value. If
                // InvitedFriend implements neither interface, neither branch runs and "friend" is
                // simply absent, with no exception.
                if (Parcelable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
                    result.putParcelable("friend", this.friend as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
                    result.putSerializable("friend", this.friend as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * friend defaults to null, so callers buying only for the logged-in user can omit it.
         */
        fun toPreCheckout(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null,
        ): NavDirections = ToPreCheckout(eventId, buyForLoggedUser, friend)

        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
            HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Defaults to OpenMangopayKycFragmentWithPicker.None when the caller passes no picker.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
                OpenMangopayKycFragmentWithPicker.None): NavDirections =
            HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * justBought defaults to false and invitationUri to null.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null,
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
                invitationUri)

        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null,
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * With no argument the destination tab is "followers".
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections =
            HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        /**
         * title is nullable but has no default, so callers must pass it, even if only as null.
         */
        fun toProposeReview(event: Experience, title: String?): NavDirections =
            HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections =
            HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
            HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * Takes the same three parameters as toPreCheckout but uses HomeNavGraphDirections, so the
         * action comes from that graph instead of R.id.toPreCheckout.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null,
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
                friend)

        fun toReviewsList(comehomerId: String): NavDirections =
            HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Same parameters and defaults as toEventDetailFragment, but delegates to a separate
         * HomeNavGraphDirections method, so the two can lead to different destinations.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null,
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
                invitationUri)

        /**
         * The IntArray is handed over as given, without copying or checking.
         */
        fun toMessageOptions(options: IntArray): NavDirections =
            HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
            HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * endTimeMillis is a Long in milliseconds, as its name states, and is passed through
         * unchanged.
         */
        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long,
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * type is required and non-null, while title and additionalInfo may be null but must be
         * given explicitly.
         */
        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?,
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * gallery defaults to null when only a single photo url is shown.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
            HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
