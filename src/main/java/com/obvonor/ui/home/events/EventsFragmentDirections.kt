/*
 * Builds the navigation requests the events screen hands to a NavController: each companion
 * function returns a NavDirections whose actionId names a navigation action and whose arguments
 * Bundle carries that action's parameters. The private constructor stops instances from being
 * made, so callers go through the companion object only. Two actions are modelled by private data
 * classes that pack their fields into a Bundle. Every other function forwards its parameters
 * unchanged to HomeNavGraphDirections, so home-graph actions can be reached from this screen
 * through one entry point.
 */
package com.obvonor.ui.home.events

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.model.EventTicketEvent
import com.obvonor.model.Experience
import com.obvonor.model.FiltersQuery
import com.obvonor.model.InvitationTicket
import com.obvonor.model.InvitedFriend
import com.obvonor.model.TicketType
import com.obvonor.ui.mangopay.kyc.OpenMangopayKycFragmentWithPicker
import java.io.Serializable

public class EventsFragmentDirections private constructor() {
  /**
   * Data class, so two requests with the same eventId, justBought and invitationUri compare equal.
   */
  private data class EventsToEventDetailFragment(
    public val eventId: String,
    public val justBought: Boolean = false,
    public val invitationUri: Uri? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.events_to_eventDetailFragment

    /**
     * A fresh Bundle is built on each read. For example, eventsToEventDetailFragment("42") yields
     * eventId "42", justBought false and a null invitationUri. The key strings must match the
     * argument names the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("justBought", this.justBought)
        // android.net.Uri implements Parcelable, so this branch is the one taken. A null
        // invitationUri is still stored under its key as null. Unlike ToShareTickets, there is no
        // else branch, so a type matching neither check would leave the key out silently.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("invitationUri", this.invitationUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("invitationUri", this.invitationUri as Serializable?)
        }
        return result
      }
  }

  /**
   * Data-class equality on an Array field compares references, so two requests whose ticket arrays
   * hold equal contents but are distinct arrays are not equal.
   */
  private data class ToShareTickets(
    public val tickets: Array<InvitationTicket>,
    public val event: EventTicketEvent
  ) : NavDirections {
    public override val actionId: Int = R.id.toShareTickets

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The cast holds only if InvitationTicket is Parcelable. Otherwise it fails with a
        // ClassCastException when arguments is read, not when the request is created.
        result.putParcelableArray("tickets", this.tickets as Array<out Parcelable>)
        if (Parcelable::class.java.isAssignableFrom(EventTicketEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventTicketEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable)
        } else {
          // This check runs when the Bundle is read, not when the request is created, so a bad
          // type surfaces only at navigation time.
          throw UnsupportedOperationException(EventTicketEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Only eventsToEventDetailFragment and toShareTickets build requests here; each function from
   * toMyProfile onward delegates.
   */
  public companion object {
    public fun eventsToEventDetailFragment(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = EventsToEventDetailFragment(eventId, justBought, invitationUri)

    public fun toShareTickets(tickets: Array<InvitationTicket>, event: EventTicketEvent):
        NavDirections = ToShareTickets(tickets, event)

    public fun toMyProfile(): NavDirections = HomeNavGraphDirections.toMyProfile()

    /**
     * The optional event id is passed through untouched; null is the default.
     */
    public fun toChooseGender(onCompletionNavigateToEventId: String? = null): NavDirections =
        HomeNavGraphDirections.toChooseGender(onCompletionNavigateToEventId)

    public fun toDeleteAccount(): NavDirections = HomeNavGraphDirections.toDeleteAccount()

    /**
     * Defaults to OpenMangopayKycFragmentWithPicker.None when the caller gives no picker.
     */
    public fun toKyc(openWithPicker: OpenMangopayKycFragmentWithPicker =
        OpenMangopayKycFragmentWithPicker.None): NavDirections =
        HomeNavGraphDirections.toKyc(openWithPicker)

    /**
     * Same parameters as eventsToEventDetailFragment, but it uses the home graph's action rather
     * than R.id.events_to_eventDetailFragment.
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
     * With no argument, destTab is "followers".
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

    public fun toComehomerProfile(comehomerId: String, isPreview: Boolean = false): NavDirections =
        HomeNavGraphDirections.toComehomerProfile(comehomerId, isPreview)

    public fun globalAuthActivity(): NavDirections = HomeNavGraphDirections.globalAuthActivity()

    public fun globalCreditsFragment(): NavDirections =
        HomeNavGraphDirections.globalCreditsFragment()

    public fun globalInviteFragment(): NavDirections =
        HomeNavGraphDirections.globalInviteFragment()

    /**
     * friend may be null, and buyForLoggedUser has no default, so callers must always state it.
     */
    public fun globalPreCheckoutFragment(
      eventId: String,
      buyForLoggedUser: Boolean,
      friend: InvitedFriend? = null
    ): NavDirections = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, buyForLoggedUser,
        friend)

    public fun toReviewsList(comehomerId: String): NavDirections =
        HomeNavGraphDirections.toReviewsList(comehomerId)

    /**
     * Takes the same three parameters as toEventDetailFragment but targets the history action.
     */
    public fun toEventDetailFragmentHistory(
      eventId: String,
      justBought: Boolean = false,
      invitationUri: Uri? = null
    ): NavDirections = HomeNavGraphDirections.toEventDetailFragmentHistory(eventId, justBought,
        invitationUri)

    public fun toMessageOptions(options: IntArray): NavDirections =
        HomeNavGraphDirections.toMessageOptions(options)

    public fun toCrewChat(channelId: String): NavDirections =
        HomeNavGraphDirections.toCrewChat(channelId)

    public fun toChatChannelFragment(channelUrl: String): NavDirections =
        HomeNavGraphDirections.toChatChannelFragment(channelUrl)

    public fun toHomeGlobal(uri: Uri): NavDirections = HomeNavGraphDirections.toHomeGlobal(uri)

    public fun toChatGlobal(): NavDirections = HomeNavGraphDirections.toChatGlobal()

    /**
     * endTimeMillis is forwarded as a Long with no conversion here.
     */
    public fun toEventChatFragment(
      eventId: String,
      eventTitle: String,
      endTimeMillis: Long
    ): NavDirections = HomeNavGraphDirections.toEventChatFragment(eventId, eventTitle, endTimeMillis)

    public fun toMenuGlobal(): NavDirections = HomeNavGraphDirections.toMenuGlobal()

    public fun toCrm(
      type: TicketType,
      title: String?,
      additionalInfo: String?
    ): NavDirections = HomeNavGraphDirections.toCrm(type, title, additionalInfo)

    public fun toTos(): NavDirections = HomeNavGraphDirections.toTos()

    /**
     * gallery defaults to null; url is always required.
     */
    public fun toPhoto(url: String, gallery: Array<String>? = null): NavDirections =
        HomeNavGraphDirections.toPhoto(url, gallery)
  }
}
