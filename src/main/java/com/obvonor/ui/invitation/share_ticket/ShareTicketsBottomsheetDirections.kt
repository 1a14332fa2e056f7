/*
 * Exposes navigation actions for the share-tickets bottom sheet, and every function in the
 * companion object hands its arguments unchanged to the matching function on
 * HomeNavGraphDirections and returns that result. The defaults declared here are applied before
 * forwarding, so a caller that omits an argument gets the value written in this object.
 */
package com.obvonor.ui.invitation.share_ticket

import android.net.Uri

/**
 * The private constructor means the class is never instantiated, and callers reach the actions
 * only through the companion object.
 */
class ShareTicketsBottomsheetDirections private constructor() {
    companion object {
        fun toMyProfile() = com.obvonor.HomeNavGraphDirections.toMyProfile()
        /**
         * A null onCompletionNavigateToEventId is the default and is forwarded as null.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null) = com.obvonor.HomeNavGraphDirections.toChooseGender(
            onCompletionNavigateToEventId
        )
        fun toDeleteAccount() = com.obvonor.HomeNavGraphDirections.toDeleteAccount()
        /**
         * When no picker is given, OpenMangopayKycFragmentWithPicker.None is passed on.
         */
        fun toKyc(openWithPicker: com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker = com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker.None)
                = com.obvonor.HomeNavGraphDirections.toKyc(openWithPicker)
        /**
         * With only an eventId, the call forwards justBought as false and invitationUri as null.
         */
        fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        )
                = com.obvonor.HomeNavGraphDirections.toEventDetailFragment(
            eventId,
            justBought,
            invitationUri
        )
        fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: com.obvonor.model.FiltersQuery? = null
        )
        = com.obvonor.HomeNavGraphDirections.toSubHome(title, image, message, query)
        /**
         * The tab name is forwarded as a plain string, and the string is not checked here; when
         * omitted it is "followers".
         */
        fun toNetworkFragment(
            destTab: String = "followers"
        ) = com.obvonor.HomeNavGraphDirections.toNetworkFragment(destTab)
        fun toPeopleMetFragment() = com.obvonor.HomeNavGraphDirections.toPeopleMetFragment()
        fun toProposeReview(
            event: com.obvonor.model.Experience,
            title: String?
        ) = com.obvonor.HomeNavGraphDirections.toProposeReview(event, title)
        fun toPendingReviewsFragment() = com.obvonor.HomeNavGraphDirections.toPendingReviewsFragment()
        fun toPeopleMetPostReview(experience: com.obvonor.model.Experience) = com.obvonor.HomeNavGraphDirections.toPeopleMetPostReview(experience)
        fun toComehomerProfile(
            comehomerId: String,
            isPreview: Boolean = false
        ) = com.obvonor.HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)
        fun globalAuthActivity() = com.obvonor.HomeNavGraphDirections.globalAuthActivity()
        fun globalCreditsFragment() = com.obvonor.HomeNavGraphDirections.globalCreditsFragment()
        fun globalInviteFragment() = com.obvonor.HomeNavGraphDirections.globalInviteFragment()
        /**
         * This action has no default for buyForLoggedUser, so every caller must state it, while
         * friend falls back to null.
         */
        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: com.obvonor.model.InvitedFriend? = null
        ) = com.obvonor.HomeNavGraphDirections.globalPreCheckoutFragment(
            eventId,
            buyForLoggedUser,
            friend
        )
        fun toReviewsList(comehomerId: String) = com.obvonor.HomeNavGraphDirections.toReviewsList(comehomerId)
        /**
         * Takes the same arguments and defaults as toEventDetailFragment but forwards to the
         * separate history action.
         */
        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ) = com.obvonor.HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)
        /**
         * The options array is passed by reference, so later changes to it by the caller are not
         * isolated here.
         */
        fun toMessageOptions(options: IntArray) = com.obvonor.HomeNavGraphDirections.toMessageOptions(options)
        fun toCrewChat(channelId: String) = com.obvonor.HomeNavGraphDirections.toCrewChat(channelId)
        fun toChatChannelFragment(channelUrl: String) = com.obvonor.HomeNavGraphDirections.toChatChannelFragment(channelUrl)
        fun toHomeGlobal(uri: Uri) = com.obvonor.HomeNavGraphDirections.toHomeGlobal(uri)
        fun toChatGlobal() = com.obvonor.HomeNavGraphDirections.toChatGlobal()
        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ) = com.obvonor.HomeNavGraphDirections.toEventChatFragment(
            eventId,
            eventTitle,
            endTimeMillis
        )
        fun toMenuGlobal() = com.obvonor.HomeNavGraphDirections.toMenuGlobal()
        fun toCrm(
            type: com.obvonor.model.TicketType,
            title: String?,
            additionalInfo: String?
        ) = com.obvonor.HomeNavGraphDirections.toCrm(type, title, additionalInfo)
        fun toTos() = com.obvonor.HomeNavGraphDirections.toTos()
        /**
         * The gallery falls back to null, and its contents are forwarded as given.
         */
        fun toPhoto(
            url: String,
            gallery: Array<String>? = null
        ) = com.obvonor.HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
