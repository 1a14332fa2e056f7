/*
 * Lists the navigation actions that the age/gender bottom sheet can start. Each function passes
 * its arguments unchanged to the action of the same name on HomeNavGraphDirections, so the sheet
 * reaches the home graph's global destinations without defining actions of its own. The functions
 * keep that graph's parameter defaults. Callers use them statically, and the resulting
 * NavDirections goes to a NavController.
 */
package com.obvonor.ui.age_gender

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor means the class is never instantiated, so only the companion functions
 * are usable.
 */
public class AgeGenderBottomSheetDirections private constructor() {
    public companion object {
        public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        /**
         * Takes the same parameter name and null default as AgeGenderBottomSheetArgs, so a call
         * with no argument passes null through.
         */
        public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
                HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * When no picker is given, the KYC screen receives OpenMangopayKycFragmentWithPicker.None.
         */
        public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
                OpenMangopayKycFragmentWithPicker.None): NavDirections =
                HomeNavGraphDirections.toKyc(openWithPicker)

        /**
         * Only eventId is required. With the defaults, justBought is false and no invitation Uri
         * is passed.
         */
        public fun toEventDetailFragment(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null,
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought,
                invitationUri)

        /**
         * Only the title is required. The image, message and FiltersQuery default to null when
         * omitted.
         */
        public fun toSubHome(
            title: String,
            image: String? = null,
            message: String? = null,
            query: FiltersQuery? = null,
        ): NavDirections = HomeNavGraphDirections.toSubHome(title, image, message, query)

        /**
         * When no tab is named, the string "followers" is passed as destTab.
         */
        public fun toNetworkFragment(destTab: String = "followers"): NavDirections =
                HomeNavGraphDirections.toNetworkFragment(destTab)

        public fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

        public fun toProposeReview(event: Experience, title: String?): NavDirections =
                HomeNavGraphDirections.toProposeReview(event, title)

        public fun toPendingReviewsFragment(): NavDirections =
                HomeNavGraphDirections.toPendingReviewsFragment()

        public fun toPeopleMetPostReview(experience: Experience): NavDirections =
                HomeNavGraphDirections.toPeopleMetPostReview(experience)

        public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections
                = HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        public fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        public fun globalCreditsFragment(): NavDirections =
                HomeNavGraphDirections.globalCreditsFragment()

        public fun globalInviteFragment(): NavDirections =
                HomeNavGraphDirections.globalInviteFragment()

        /**
         * buyForLoggedUser has no default, so every caller must decide it explicitly. friend stays
         * null unless an InvitedFriend is supplied.
         */
        public fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null,
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
                friend)

        public fun toReviewsList(comehomerId: String): NavDirections =
                HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same parameters and defaults as toEventDetailFragment, but forwards to the
         * separate History action.
         */
        public fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null,
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
                invitationUri)

        /**
         * The options IntArray is forwarded as is, with no copy or check made here.
         */
        public fun toMessageOptions(options: IntArray): NavDirections =
                HomeNavGraphDirections.toMessageOptions(options)

        public fun toCrewChat(channelId: String): NavDirections =
                HomeNavGraphDirections.toCrewChat(channelId)

        public fun toChatChannelFragment(channelUrl: String): NavDirections =
                HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        /**
         * All three values are required. endTimeMillis is a Long and is forwarded without
         * conversion.
         */
        public fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long,
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
                endTimeMillis)

        public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        /**
         * The title and additionalInfo are nullable but have no default, so callers must pass
         * them, even when the value is null.
         */
        public fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?,
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * url is required. The gallery array of strings is optional and defaults to null.
         */
        public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
                HomeNavGraphDirections.toPhoto(url, gallery)
    }
}
