/*
 * Builds the `NavDirections` used to leave the manage-cards screen. `toAddCard` is the only action
 * that belongs to this screen. It wraps `R.id.toAddCard` in an `ActionOnlyNavDirections`, which
 * carries no arguments. Every other function passes its arguments unchanged to the matching
 * function of `HomeNavGraphDirections`, so these routes act like that graph's actions. Callers
 * pass the result to navigation, as the fragment does with `navigate(...)`.
 */
package com.obvonor.ui.mangopay.cards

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

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class MangopayManageCardsFragmentDirections private constructor() {
  companion object {
    /**
     * With no arguments bundled, the destination must not need any arguments for this route.
     */
    fun toAddCard(): NavDirections = ActionOnlyNavDirections(R.id.toAddCard)

    fun toMyProfile(): NavDirections {
      return HomeNavGraphDirections.toMyProfile()
    }

    /**
     * The event id defaults to null and is forwarded as it stands.
     */
    fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections {
      return HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)
    }

    fun toDeleteAccount(): NavDirections {
      return HomeNavGraphDirections.toDeleteAccount()
    }

    /**
     * When no picker is chosen, `OpenMangopayKycFragmentWithPicker.None` is sent.
     */
    fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections {
      return HomeNavGraphDirections.toKyc(openWithPicker)
    }

    /**
     * `justBought` defaults to false and `invitationUri` defaults to null, so
     * `toEventDetailFragment("e1")` forwards `("e1", false, null)`.
     */
    fun toEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections {
      return HomeNavGraphDirections.toEventDetailFragment(eventId, justBought, invitationUri)
    }

    /**
     * Only `title` is required; the image, message and filter query default to null.
     */
    fun toSubHome(
      title: String,
      image: String? = null,
      message: String? = null,
      query: FiltersQuery? = null
    ): NavDirections {
      return HomeNavGraphDirections.toSubHome(title, image, message, query)
    }

    /**
     * With no tab given, the string "followers" is forwarded as the destination tab.
     */
    fun toNetworkFragment(destTab: String = "followers"): NavDirections {
      return HomeNavGraphDirections.toNetworkFragment(destTab)
    }

    fun toPeopleMetFragment(): NavDirections {
      return HomeNavGraphDirections.toPeopleMetFragment()
    }

    /**
     * `title` has no default, so callers must pass null explicitly when they have none.
     */
    fun toProposeReview(event: Experience, title: String?): NavDirections {
      return HomeNavGraphDirections.toProposeReview(event, title)
    }

    fun toPendingReviewsFragment(): NavDirections {
      return HomeNavGraphDirections.toPendingReviewsFragment()
    }

    fun toPeopleMetPostReview(experience: Experience): NavDirections {
      return HomeNavGraphDirections.toPeopleMetPostReview(experience)
    }

    /**
     * `isPreview` defaults to false.
     */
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

    /**
     * `buyForLoggedUser` is required, while `friend` defaults to null.
     */
    fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections {
      return HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser, friend)
    }

    fun toReviewsList(comehomerId: String): NavDirections {
      return HomeNavGraphDirections.toReviewsList(comehomerId)
    }

    /**
     * Takes the same arguments and defaults as `toEventDetailFragment` but forwards them through a
     * separate global action.
     */
    fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections {
      return HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought, invitationUri)
    }

    /**
     * The `IntArray` is forwarded as it is, with no check on its length or values.
     */
    fun toMessageOptions(options: IntArray): NavDirections {
      return HomeNavGraphDirections.toMessageOptions(options)
    }

    fun toCrewChat(channelId: String): NavDirections {
      return HomeNavGraphDirections.toCrewChat(channelId)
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
     * All three values are required, including `endTimeMillis`, which is a Long in milliseconds.
     */
    fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections {
      return HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)
    }

    fun toMenuGlobal(): NavDirections {
      return HomeNavGraphDirections.toMenuGlobal()
    }

    /**
     * The ticket type is required, and the title and extra info may be null.
     */
    fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections {
      return HomeNavGraphDirections.toCrm(type, title, additionalInfo)
    }

    fun toTos(): NavDirections {
      return HomeNavGraphDirections.toTos()
    }

    /**
     * The gallery defaults to null, so a single `url` can be opened alone.
     */
    fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections {
      return HomeNavGraphDirections.toPhoto(url, gallery)
    }
  }
}
