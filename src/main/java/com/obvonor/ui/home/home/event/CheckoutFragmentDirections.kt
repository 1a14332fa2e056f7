/*
 * Builds the NavDirections objects that can be used to leave the checkout screen. One action, to
 * event detail, is local: it is built from a private data class with its own action id and
 * argument Bundle. Every other factory delegates to HomeNavGraphDirections, so its action id and
 * arguments come from there. The private constructor leaves the companion factories as the only
 * way in.
 */
package com.obvonor.ui.home.home.event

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

class CheckoutFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same three fields are equal.
     */
    private data class CheckoutFragmentToEventDetailFragment(
        val eventId: String,
        val justBought: Boolean = false,
        val invitationUri: Uri? = null
    ) : NavDirections {
        override val actionId: Int = R.id.checkoutFragment_to_eventDetailFragment

        /**
         * Each read of this property builds a new Bundle from the current fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putBoolean("justBought", this.justBought)
                // android.net.Uri implements Parcelable, so the first branch runs. A null
                // invitationUri is then stored as a null value under its key.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("invitationUri", this.invitationUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("invitationUri", this.invitationUri as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * For example, ("e1", true) gives a Bundle with eventId "e1", justBought true and
         * invitationUri null. CheckoutFragment uses this factory after a successful payment.
         */
        fun checkoutFragmentToEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections =
                CheckoutFragmentToEventDetailFragment(eventId, justBought, invitationUri)

        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * The null default is passed on unchanged to the graph-level action.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
                HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * By default OpenMangopayKycFragmentWithPicker.None is passed.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None):
                NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * This takes the same parameters as checkoutFragmentToEventDetailFragment but goes through
         * the graph-level action instead of the local one.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
                invitationUri)


        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * If no tab is given, "followers" is passed.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections =
                HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(event: Experience, title: String?): NavDirections =
                HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment(): NavDirections =
                HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections =
                HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false):
                NavDirections =
                HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default and must always be given, while friend defaults to null.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections =
                HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)

        fun toReviewsList(comehomerId: String): NavDirections =
                HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * This takes the same parameters as toEventDetailFragment but delegates to a separate
         * graph-level action.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections =
                HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
                        invitationUri)

        /**
         * The options array is handed on as it is.
         */
        fun toMessageOptions(options: IntArray): NavDirections =
                HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections =
                HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
                HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        /**
         * The uri parameter is required, and there is no default for it.
         */
        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * endTimeMillis is a Long count of milliseconds and is passed on together with the event's
         * id and title.
         */
        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections =
                HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * title and additionalInfo may be null, but type is required.
         */
        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * gallery defaults to null, so only the single url is passed in that case.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
                HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
