/*
 * Lists the navigation actions reachable from the notify-after-buying screen as functions on a
 * companion object; the private constructor means no instance is ever made. toSelectNetwork is the
 * only action built here, from its own action id. Every other function passes its arguments
 * unchanged to the HomeNavGraphDirections function of the same name. Default values declared here
 * apply when a caller leaves them out, before the call is forwarded.
 */
package com.obvonor.ui.home.home.event.notify_after_buying

import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class NotifyEventBoughtFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so this destination receives no
         * arguments.
         */
        fun toSelectNetwork(): NavDirections = ActionOnlyNavDirections(R.id.toSelectNetwork)

        fun toMyProfile() = HomeNavGraphDirections.toMyProfile()

        /**
         * Callers without an event id can call this with no argument, and null is forwarded.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String?= null) = HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId           )

        fun toDeleteAccount() = HomeNavGraphDirections.toDeleteAccount()

        /**
         * When no picker option is passed, OpenMangopayKycFragmentWithPicker.None is forwarded.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None) = HomeNavGraphDirections.toKyc(openWithPicker           )

        /**
         * justBought defaults to false and invitationUri to null, so a bare event id is enough.
         */
        fun toEventDetailFragment(eventId: String, justBought: Boolean = false, invitationUri: Uri?= null) = HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri           )

        fun toSubHome(title: String, image: String?= null, message: String?= null, query: FiltersQuery?= null) = HomeNavGraphDirections.toSubHome(title, image, message, query )

        /**
         * With no argument, destTab is forwarded as "followers".
         */
        fun toNetworkFragment(destTab: String = "followers") = HomeNavGraphDirections.toNetworkFragment(destTab)

        fun toPeopleMetFragment() = HomeNavGraphDirections.toPeopleMetFragment()

        fun toProposeReview(event: Experience, title: String?) = HomeNavGraphDirections.toProposeReview(event, title)

        fun toPendingReviewsFragment() = HomeNavGraphDirections.toPendingReviewsFragment()

        fun toPeopleMetPostReview(experience: Experience) = HomeNavGraphDirections.toPeopleMetPostReview(experience)

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false) = HomeNavGraphDirections.toComehomerProfile(comehomerId,  isPreview)

        fun globalAuthActivity() = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment() = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment() = HomeNavGraphDirections.globalInviteFragment()

        /**
         * friend is optional and forwarded as null when left out; eventId and buyForLoggedUser
         * must always be given.
         */
        fun globalPreCheckoutFragment(eventId: String, buyForLoggedUser: Boolean, friend: InvitedFriend?= null) = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend           )

        fun toReviewsList(comehomerId: String) = HomeNavGraphDirections.toReviewsList(comehomerId)

        /**
         * Takes the same parameters and defaults as toEventDetailFragment but forwards to a
         * different action.
         */
        fun toEventDetailFragmentHistory(eventId: String, justBought: Boolean = false, invitationUri: Uri?= null) = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)

        fun toMessageOptions(options: IntArray) = HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String) = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String) = HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri) = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal() = HomeNavGraphDirections.toChatGlobal()

        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long) = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal() = HomeNavGraphDirections.toMenuGlobal()

        fun toCrm(type: TicketType, title: String?, additionalInfo: String?) = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos() = HomeNavGraphDirections.toTos()

        /**
         * gallery defaults to null, so a single url is enough to open the photo destination.
         */
        fun toPhoto(url: String, gallery: Array<String>?= null) = HomeNavGraphDirections.toPhoto(url, gallery         )
    }
}
