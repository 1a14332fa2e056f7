/*
 * Lists the destinations the reviews list screen can navigate to, each one a thin call through to
 * the matching HomeNavGraphDirections function with the same parameters. Nothing is computed here:
 * every function passes each argument on unchanged and returns the NavDirections it gets back.
 * Because each argument is passed explicitly, the defaults declared here, not any on the delegate,
 * decide what a caller who omits an argument gets.
 */
package com.obvonor.ui.home.profile.reviews_list

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means the class is never created; callers use only the companion
 * functions.
 */
class ReviewsListFragmentDirections private constructor() {
    companion object {
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * Omitting the event id passes null.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Omitting the picker passes OpenMangopayKycFragmentWithPicker.None.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None): NavDirections = HomeNavGraphDirections.toKyc(openWithPicker)

        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId,justBought,invitationUri)

        /**
         * Only title is required; image, message and query default to null.
         */
        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null
        ): NavDirections = HomeNavGraphDirections.toSubHome(title,image,message,query)

        /**
         * Omitting destTab passes the string "followers".
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections = HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(event: Experience, title: String?): NavDirections = HomeNavGraphDirections.toProposeReview(event,title)

        fun toPendingReviewsFragment(): NavDirections = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience): NavDirections = HomeNavGraphDirections.toPeopleMetPostReview(experience)

        /**
         * isPreview defaults to false.
         */
        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections = HomeNavGraphDirections.toComehomerProfile(comehomerId,isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default and must always be given; friend defaults to null.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId,buyForLoggedUser,friend)

        /**
         * The comehomerId given here is the value ReviewsListFragmentArgs later reads back under
         * its key.
         */
        fun toReviewsList(comehomerId: String): NavDirections = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same parameters and defaults as toEventDetailFragment but calls a separate
         * delegate function.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId,justBought,invitationUri)

        fun toMessageOptions(options: IntArray): NavDirections = HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections = HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * All three values are required, including endTimeMillis.
         */
        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId,eventTitle,endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * type is required, while title and additionalInfo may be null but still have to be
         * passed.
         */
        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?
        ): NavDirections = HomeNavGraphDirections.toCrm(type,title,additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * gallery defaults to null, so only url is required.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
                HomeNavGraphDirections.toPhoto(url,gallery)
    }
}
