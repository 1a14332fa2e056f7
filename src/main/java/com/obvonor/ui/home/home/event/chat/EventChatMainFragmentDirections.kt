/*
 * Gives EventChatMainFragment a set of NavDirections factories. Each one forwards its arguments
 * unchanged to the HomeNavGraphDirections action of the same name. Nothing is stored: every call
 * builds a new NavDirections from the shared home graph, so destinations and argument handling
 * live there. Default values are written again in this file, so a caller that leaves out an
 * argument gets the default given here, which is then passed on explicitly.
 */
package com.obvonor.ui.home.home.event.chat

import android.net.Uri
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker

class EventChatMainFragmentDirections
/**
 * The private constructor means no instances are made; only the companion object is used.
 */
private constructor(){

        companion object {
        fun toMyProfile(): NavDirections {
            return HomeNavGraphDirections.toMyProfile()
        }

        /**
         * The default null is forwarded as null.
         */
        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections {
            return HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)
        }

        fun toDeleteAccount(): NavDirections {
            return HomeNavGraphDirections.toDeleteAccount()
        }

        /**
         * When the caller gives no picker, OpenMangopayKycFragmentWithPicker.None is sent.
         */
        fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None): NavDirections {
            return HomeNavGraphDirections.toKyc(openWithPicker)
        }

        /**
         * Leaving out justBought and invitationUri sends false and null.
         */
        fun toEventDetailFragment(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null): NavDirections {
            return HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)
        }

        fun toSubHome(title: String, image: String? = null, message: String? = null, query: FiltersQuery? = null): NavDirections {
            return HomeNavGraphDirections.toSubHome(title, image, message, query)
        }

        /**
         * With no argument, the string "followers" is sent as the destination tab.
         */
        fun toNetworkFragment(destTab: String = "followers"): NavDirections {
            return HomeNavGraphDirections.toNetworkFragment(destTab)
        }

        fun toPeopleMetFragment(): NavDirections {
            return HomeNavGraphDirections.toPeopleMetFragment()
        }

        fun toProposeReview(event: Experience, title: String?): NavDirections {
            return HomeNavGraphDirections.toProposeReview(event, title)
        }

        fun toPendingReviewsFragment(): NavDirections {
            return HomeNavGraphDirections.toPendingReviewsFragment()
        }

        fun toPeopleMetPostReview(experience: Experience): NavDirections {
            return HomeNavGraphDirections.toPeopleMetPostReview(experience)
        }

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections {
            return HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)
        }

        fun globalAuthActivity(): NavDirections {
            return HomeNavGraphDirections.globalAuthActivity()
        }

        fun globalCreditsFragment(): NavDirections {
            return HomeNavGraphDirections.globalCreditsFragment()
        }

        fun globalInviteFragment(): NavDirections {
            return HomeNavGraphDirections.globalInviteFragment()
        }

        fun globalPreCheckoutFragment(eventId: String, buyForLoggedUser: Boolean, friend: InvitedFriend? = null): NavDirections {
            return HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)
        }

        fun toReviewsList(comehomerId: String): NavDirections {
            return HomeNavGraphDirections.toReviewsList(comehomerId)
        }

        /**
         * Takes the same three arguments and defaults as toEventDetailFragment, but calls the
         * separate history action.
         */
        fun toEventDetailFragmentHistory(eventId: String, justBought: Boolean = false, invitationUri: Uri? = null): NavDirections {
            return HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)
        }

        /**
         * The int array is passed on as it is, with no copy or check here.
         */
        fun toMessageOptions( options: IntArray): NavDirections {
            return HomeNavGraphDirections.toMessageOptions(options)
        }

        fun toCrewChat(channelId: String): NavDirections {
            // channelId is passed by name, not by position.
            return HomeNavGraphDirections.toCrewChat(channelId = channelId)
        }

        fun toChatChannelFragment(channelUrl: String): NavDirections {
            return HomeNavGraphDirections.toChatChannelFragment(channelUrl)
        }

        fun toHomeGlobal(uri: Uri): NavDirections {
            return HomeNavGraphDirections.toHomeGlobal(uri)
        }

        fun toChatGlobal(): NavDirections {
            return HomeNavGraphDirections.toChatGlobal()
        }

        /**
         * All three arguments are required here; none of them has a default.
         */
        fun toEventChatFragment(eventId: String, eventTitle: String, endTimeMillis: Long): NavDirections {
            return HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)
        }

        fun toMenuGlobal(): NavDirections {
            return HomeNavGraphDirections.toMenuGlobal()
        }

        /**
         * title and additionalInfo may be null, but callers must still pass them, since neither
         * has a default.
         */
        fun toCrm(type: TicketType, title: String?, additionalInfo: String?): NavDirections {
            return HomeNavGraphDirections.toCrm(type = type, title = title, additionalInfo = additionalInfo)
        }

        fun toTos(): NavDirections {
            return HomeNavGraphDirections.toTos()
        }

        /**
         * gallery defaults to null when the caller gives only a url.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections {
            return HomeNavGraphDirections.toPhoto(url, gallery)
        }
    }
}
