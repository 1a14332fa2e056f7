/*
 * Builds the navigation actions that leave the comehomer profile screen. Each companion function
 * returns a NavDirections that a NavController can navigate with, pairing an action id with a
 * Bundle of arguments. Four of the actions are private data classes here that fill their Bundle
 * from their own fields. The other functions only forward to HomeNavGraphDirections. Callers get
 * instances only through the companion, because the outer class cannot be constructed.
 */
package com.obvonor.ui.comehomer_profile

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
import com.obvonor.model.comehomer_profile.ComehomerProfileEventsPhotosItem
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

class ComehomerProfileFragmentDirections private constructor() {
    /**
     * Carries the id and display name of the comehomer to block. As a data class, two instances
     * with equal fields compare equal.
     */
    private data class ToBlockComehomer(
        val comehomerId: String,
        val comehomerName: String
    ) : NavDirections {
        override val actionId: Int = R.id.toBlockComehomer
        /**
         * Builds a fresh Bundle on every read, keyed by the argument names the destination reads
         * back. Renaming a key here but not at the destination leaves that argument missing there.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("comehomerId", this.comehomerId)
                result.putString("comehomerName", this.comehomerName)
                return result
            }
    }

    /**
     * Only the comehomer id is handed to the report destination.
     */
    private data class ToReportComehomer(
        val comehomerId: String
    ) : NavDirections {
        override val actionId: Int = R.id.toReportComehomer
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("comehomerId", this.comehomerId)
                return result
            }
    }

    private data class ToComehomerPhotos(
        val photosSection: ComehomerProfileEventsPhotosItem
    ) : NavDirections {
        override val actionId: Int = R.id.toComehomerPhotos
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not on the runtime value, so every instance
                // takes the same branch. If the type implements neither interface, reading
                // arguments throws instead of navigating without the section.
                if (Parcelable::class.java.isAssignableFrom(ComehomerProfileEventsPhotosItem::class.java)) {
                    result.putParcelable("photosSection", this.photosSection as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComehomerProfileEventsPhotosItem::class.java)
                    ) {
                    result.putSerializable("photosSection", this.photosSection as Serializable)
                } else {
                            throw UnsupportedOperationException("${ComehomerProfileEventsPhotosItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        }
                return result
            }
    }

    /**
     * Counterpart, built here, of toEventDetailFragment with the same three arguments. justBought
     * defaults to false and invitationUri to null.
     */
    private data class ToEventDetail(
        val eventId: String,
        val justBought: Boolean = false,
        val invitationUri: Uri? = null
    ) : NavDirections {
        override val actionId: Int = R.id.toEventDetail
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                // The flag is written even when false, so the destination always receives an
                // explicit value.
                result.putBoolean("justBought", this.justBought)
                // android.net.Uri implements Parcelable, so this is the branch taken. The nullable
                // cast lets a null invitationUri be stored under its key as null.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("invitationUri", this.invitationUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                            result.putSerializable("invitationUri", this.invitationUri as Serializable?)
                        }
                return result
            }
    }

    /**
     * Only the first four functions build actions defined in this file. Every other function
     * returns what HomeNavGraphDirections builds, so its action id and argument keys come from
     * there.
     */
    companion object {
        fun toBlockComehomer(comehomerId: String, comehomerName: String): NavDirections =
        ToBlockComehomer(comehomerId, comehomerName)

        fun toReportComehomer(comehomerId: String): NavDirections =
        ToReportComehomer(comehomerId)

        fun toComehomerPhotos(photosSection: ComehomerProfileEventsPhotosItem): NavDirections =
        ToComehomerPhotos(photosSection)

        /**
         * Example: toEventDetail("e1") yields actionId R.id.toEventDetail and a Bundle holding
         * eventId "e1", justBought false and invitationUri null.
         */
        fun toEventDetail(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = ToEventDetail(eventId, justBought, invitationUri)

        /**
         * From here on, each function passes its arguments unchanged to the HomeNavGraphDirections
         * function of the same name.
         */
        fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

        fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

        fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

        /**
         * Falls back to OpenMangopayKycFragmentWithPicker.None when the caller gives no picker
         * mode.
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
         * Called without an argument, this asks the network screen for the "followers" tab.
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

        fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

        fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

        fun globalCreditsFragment(): NavDirections = HomeNavGraphDirections.globalCreditsFragment()

        fun globalInviteFragment(): NavDirections = HomeNavGraphDirections.globalInviteFragment()

        fun globalPreCheckoutFragment(
            eventId: String,
            buyForLoggedUser: Boolean,
            friend: InvitedFriend? = null
        ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
                friend)

        fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

        fun toEventDetailFragmentHistory(
            eventId: String,
            justBought: Boolean = false,
            invitationUri: Uri? = null
        ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
                invitationUri)

        fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

        fun toCrewChat(channelId: String): NavDirections = HomeNavGraphDirections.toCrewChat(channelId)

        fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

        fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

        fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

        fun toEventChatFragment(
            eventId: String,
            eventTitle: String,
            endTimeMillis: Long
        ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

        fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

        fun toCrm(
            type: TicketType,
            title: String?,
            additionalInfo: String?
        ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

        fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

        /**
         * gallery is optional, and null is passed through when the caller omits it.
         */
        fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
        }
        }
