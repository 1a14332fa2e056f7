/*
 * Builds NavDirections objects, each pairing an action id with an argument Bundle that navigation
 * code can act on. Two actions, toLeaveReview and toPeopleMet, are built locally and pack one
 * Experience into the Bundle under their own key. Every other companion factory forwards its
 * arguments unchanged to the matching HomeNavGraphDirections call. The local direction classes are
 * private, so callers reach them only through the companion and see just the NavDirections
 * interface. No state is shared: each call creates a fresh object.
 */
package com.obvonor.ui.home.reviews.completed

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

/**
 * The private constructor blocks instances, so the class only serves as a namespace for its
 * companion factories.
 */
class ReviewCompletedFragmentDirections private constructor() {
    /**
     * As a data class, two ToLeaveReview values with equal events are equal and hash alike, and
     * the action id is fixed for the class.
     */
    private data class ToLeaveReview(
        val event: Experience
    ) : NavDirections {
        override val actionId: Int = R.id.toLeaveReview

        /**
         * Silences the static warning on the casts below; each cast is reached only after the
         * matching isAssignableFrom check has passed for Experience.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so an Experience that implements both interfaces is
                // stored as a Parcelable; the check is on the declared class, so the same branch
                // runs on every read.
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
                    result.putParcelable("event", this.event as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    result.putSerializable("event", this.event as Serializable)
                } else {
                    // Reached only if Experience implements neither interface; the error surfaces
                    // when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(Experience::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToPeopleMet(
        val experience: Experience
    ) : NavDirections {
        override val actionId: Int = R.id.toPeopleMet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same packing as ToLeaveReview, but under the key "experience", which the
                // receiving side must use to read the value back.
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
                    result.putParcelable("experience", this.experience as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    result.putSerializable("experience", this.experience as Serializable)
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Only these two factories build local directions; all the ones below delegate to
         * HomeNavGraphDirections with the same arguments.
         */
        public fun toLeaveReview(event: Experience): NavDirections = ToLeaveReview(event)

        public fun toPeopleMet(experience: Experience): NavDirections = ToPeopleMet(experience)

        public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * The null default is passed through explicitly, so callers may omit the event id.
         */
        public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
                HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Omitting the picker passes OpenMangopayKycFragmentWithPicker.None on to the shared
         * direction.
         */
        public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
                OpenMangopayKycFragmentWithPicker.None): NavDirections =
                HomeNavGraphDirections.toKyc(openWithPicker)

        public fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null,
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
                invitationUri)

        public fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null,
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * Without an argument the tab string "followers" is forwarded, e.g. toNetworkFragment()
         * equals toNetworkFragment("followers").
         */
        public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
                HomeNavGraphDirections.toNetworkFragment(destTab)

        public fun toPeopleMetFragment(): NavDirections =
                HomeNavGraphDirections.toPeopleMetFragment()

        /**
         * Both parameters are required here even though title is nullable, so a caller must pass
         * null explicitly.
         */
        public fun toProposeReview(event: Experience, title: String?): NavDirections =
                HomeNavGraphDirections.toProposeReview(event, title)

        public fun toPendingReviewsFragment(): NavDirections =
                HomeNavGraphDirections.toPendingReviewsFragment()

        public fun toPeopleMetPostReview(experience: Experience): NavDirections =
                HomeNavGraphDirections.toPeopleMetPostReview(experience)

        public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false):
                NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        public fun globalAuthActivity(): NavDirections =
                HomeNavGraphDirections.globalAuthActivity()

        public fun globalCreditsFragment(): NavDirections =
                HomeNavGraphDirections.globalCreditsFragment()

        public fun globalInviteFragment(): NavDirections =
                HomeNavGraphDirections.globalInviteFragment()

        public fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null,
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId,
                buyForLoggedUser, friend)

        public fun toReviewsList(comehomerId: String): NavDirections =
                HomeNavGraphDirections.toReviewsList(comehomerId)

        public fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null,
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
                invitationUri)

        public fun toMessageOptions(options: IntArray): NavDirections =
                HomeNavGraphDirections.toMessageOptions(options)

        public fun toCrewChat(channelId: String): NavDirections =
                HomeNavGraphDirections.toCrewChat(channelId)

        public fun toChatChannelFragment(channelUrl: String): NavDirections =
                HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        public fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long,
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
                endTimeMillis)

        public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        public fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?,
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * Gallery defaults to null, so a single url can be passed on its own.
         */
        public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
                HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
