/*
 * Builds the navigation requests that leave the menu host screen and hands each one to a
 * NavController as a NavDirections value. Only the payout-method action is built here, and it
 * packs its own Bundle. The crew action carries an action id and no arguments. Every other factory
 * passes its arguments straight to HomeNavGraphDirections and returns its result unchanged.
 * Callers use the companion functions only, and nothing here keeps state between calls.
 */
package com.obvonor.ui.home.menu.host

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.home.profile.credits.PayoutAccountOption
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

/**
 * The private constructor allows no instances, so the companion object is the only way in.
 */
class MenuHostFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same payout option and flag compare equal and
     * share a hash code.
     */
    private data class ToPayoutMethod(
        val payoutMethod: PayoutAccountOption,
        val showKyc: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.toPayoutMethod

        /**
         * The Bundle is built again on each read, so it always matches the two stored fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not at the runtime object, so the same
                // branch is taken on every call. A Kotlin enum fails this check but passes the
                // Serializable one below, because every enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
                    result.putParcelable("payoutMethod", this.payoutMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
                    result.putSerializable("payoutMethod", this.payoutMethod as Serializable)
                } else {
                    // The error is raised only when the arguments are read, not when
                    // toPayoutMethod builds the object.
                    throw UnsupportedOperationException(
                        PayoutAccountOption::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // For example, toPayoutMethod(option, true) gives a Bundle holding option under
                // "payoutMethod" and true under "showKyc".
                result.putBoolean("showKyc", this.showKyc)
                return result
            }
    }

    public companion object {
        /**
         * The action id is the only thing this direction carries, so the destination gets no
         * arguments.
         */
        public fun toCrewFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_crewFragment)

        /**
         * This is the only factory that builds its own NavDirections class instead of delegating.
         */
        public fun toPayoutMethod(payoutMethod: PayoutAccountOption, showKyc: Boolean):
                NavDirections = ToPayoutMethod(payoutMethod, showKyc)

        public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * The argument defaults to null, so the no-argument call also works.
         */
        public fun toChooseGender(onCompletionNavigateToEventId: String? = null):
                NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Without an argument, the None picker option is sent.
         */
        public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
                OpenMangopayKycFragmentWithPicker.None):
                NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * By default justBought is false and no invitation Uri is passed, so the destination gets
         * only the event id.
         */
        public fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
            invitationUri)

        public fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * Without an argument, destTab is "followers".
         */
        public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
                HomeNavGraphDirections.toNetworkFragment(destTab)

        public fun toPeopleMetFragment(): NavDirections =
                HomeNavGraphDirections.toPeopleMetFragment()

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

        /**
         * The friend defaults to null, so buying for someone else needs an explicit InvitedFriend.
         */
        public fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId,
            buyForLoggedUser, friend)

        public fun toReviewsList(comehomerId: String): NavDirections =
                HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * This takes the same arguments and defaults as toEventDetailFragment, but it calls the
         * separate history action.
         */
        public fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
            invitationUri)

        /**
         * The array is passed on unchanged.
         */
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
            endTimeMillis: Long
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
            endTimeMillis)

        public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * Unlike most of the factories here, none of these parameters has a default, so the
         * nullable title and additionalInfo must be given explicitly, even when null.
         */
        public fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * The gallery defaults to null, so the call toPhoto(url) sends only the single url.
         */
        public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
                HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
