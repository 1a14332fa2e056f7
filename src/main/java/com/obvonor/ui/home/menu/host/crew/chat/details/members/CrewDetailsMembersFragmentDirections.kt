/*
 * Lists the navigation actions that can be taken from the crew members screen, each returning a
 * NavDirections for a NavController to navigate with. Every function passes its parameters
 * unchanged to the function of the same name on HomeNavGraphDirections, so destinations and
 * argument encoding are decided there. The default values declared here are what a caller gets by
 * leaving an argument out. Each function is called through the companion object without creating
 * an instance.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

/**
 * The private constructor stops instances from being created, so the companion functions are the
 * only entry points.
 */
class CrewDetailsMembersFragmentDirections private constructor() {
	companion object {
		fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

		/**
		 * Leaving the argument out passes null on.
		 */
		fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
				HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

		fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

		/**
		 * The default passes OpenMangopayKycFragmentWithPicker.None.
		 */
		fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
				OpenMangopayKycFragmentWithPicker.None): NavDirections =
				HomeNavGraphDirections.toKyc(openWithPicker)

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
		 * Omitting destTab passes the literal string "followers" through to
		 * HomeNavGraphDirections.
		 */
		fun toNetworkFragment(destTab: String = "followers"): NavDirections =
				HomeNavGraphDirections.toNetworkFragment(destTab)

		fun toPeopleMetFragment(): NavDirections = HomeNavGraphDirections.toPeopleMetFragment()

		/**
		 * title is nullable but has no default, so a caller must pass it, even if only as null.
		 */
		fun toProposeReview(event: Experience, title: String?): NavDirections =
				HomeNavGraphDirections.toProposeReview(event, title)

		fun toPendingReviewsFragment(): NavDirections =
				HomeNavGraphDirections.toPendingReviewsFragment()

		fun toPeopleMetPostReview(experience: Experience): NavDirections =
				HomeNavGraphDirections.toPeopleMetPostReview(experience)

		fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
				HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

		fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

		fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

		fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

		/**
		 * buyForLoggedUser has no default and must always be chosen by the caller, while friend is
		 * optional and null when omitted.
		 */
		fun globalPreCheckoutFragment(
			eventId: String,
			buyForLoggedUser: Boolean,
			friend: InvitedFriend? = null
		): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId,
				buyForLoggedUser, friend)

		fun toReviewsList(comehomerId: String): NavDirections =
				HomeNavGraphDirections.toReviewsList(comehomerId)

		/**
		 * It takes the same parameters and defaults as toEventDetailFragment but delegates to a
		 * different action of the same name.
		 */
		fun toEventDetailFragmentHistory(
			eventId: String,
			justBought: Boolean = false,
			invitationUri: Uri? = null
		): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
				invitationUri)

		/**
		 * The options array is handed on as is.
		 */
		fun toMessageOptions(options: IntArray): NavDirections =
				HomeNavGraphDirections.toMessageOptions(options)

		fun toCrewChat(channelId: String): NavDirections =
				HomeNavGraphDirections.toCrewChat(channelId)

		fun toChatChannelFragment(channelUrl: String): NavDirections =
				HomeNavGraphDirections.toChatChannelFragment(channelUrl)

		fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

		fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

		/**
		 * All three parameters are required; endTimeMillis is a Long in milliseconds.
		 */
		fun toEventChatFragment(
			eventId: String,
			eventTitle: String,
			endTimeMillis: Long
		): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle,
				endTimeMillis)

		fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

		/**
		 * title and additionalInfo are nullable but have no defaults, so each must be given, even
		 * if only as null.
		 */
		fun toCrm(
			type: TicketType,
			title: String?,
			additionalInfo: String?
		): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

		fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

		/**
		 * Only url is required; gallery defaults to null.
		 */
		fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
				HomeNavGraphDirections.toPhoto(url, gallery)
	}
}
