/*
 * Holds the two navigation arguments of the share-tickets sheet, an InvitationTicket array and an
 * EventTicketEvent, and moves them in and out of a Bundle or a SavedStateHandle under the keys
 * "tickets" and "event". The from functions throw IllegalArgumentException when a key is absent or
 * holds null. The event type is checked at runtime to be Parcelable or Serializable, and
 * UnsupportedOperationException is thrown when it is neither. The to functions write the same keys
 * that the from functions read back.
 */
package com.obvonor.ui.invitation.share_ticket

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.EventTicketEvent
import com.obvonor.model.InvitationTicket
import java.io.Serializable

/**
 * Because this is a data class, equals and hashCode compare the tickets array by reference, not by
 * its elements.
 */
data class ShareTicketsBottomsheetArgs(
  val tickets: Array<InvitationTicket>,
  val event: EventTicketEvent
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShareTicketsBottomsheetArgs {
      // The class loader is set so the bundle can unparcel the app's own model classes.
      bundle.classLoader = ShareTicketsBottomsheetArgs::class.java.classLoader
      val __tickets : Array<InvitationTicket>?
      if (bundle.containsKey("tickets")) {
        // getParcelableArray returns Parcelable elements. Each element is cast one at a time into
        // a new typed array, and an element that is not an InvitationTicket throws
        // ClassCastException.
        val __tmp=bundle.getParcelableArray("tickets")
        __tickets = if (__tmp != null) {
          Array<InvitationTicket>(__tmp.size) {__tmp[it] as InvitationTicket}
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"tickets\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but null gets a different message from a key that is missing.
      if (__tickets == null) {
        throw IllegalArgumentException("Argument \"tickets\" is marked as non-null but was passed a null value.")
      }
      val __event : EventTicketEvent?
      if (bundle.containsKey("event")) {
        // This test runs on the class at runtime, not on the stored value, so it gives the same
        // result on every call.
        if (Parcelable::class.java.isAssignableFrom(EventTicketEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(EventTicketEvent::class.java)) {
          // bundle.get is untyped, and the cast fails if a value of another type was stored under
          // "event".
          __event = bundle.get("event") as EventTicketEvent?
        } else {
          throw UnsupportedOperationException(EventTicketEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      return ShareTicketsBottomsheetArgs(__tickets, __event)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareTicketsBottomsheetArgs {
      val __tickets : Array<InvitationTicket>?
      if (savedStateHandle.contains("tickets")) {
        // An InvitationTicket array stored by toSavedStateHandle still reads as Array<Parcelable>,
        // because JVM arrays are covariant.
        val __tmp=savedStateHandle.get<Array<Parcelable>>("tickets")
        __tickets = if (__tmp != null) {
          Array<InvitationTicket>(__tmp.size) {__tmp[it] as InvitationTicket}
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"tickets\" is missing and does not have an android:defaultValue")
      }
      if (__tickets == null) {
        throw IllegalArgumentException("Argument \"tickets\" is marked as non-null but was passed a null value")
      }
      val __event : EventTicketEvent?
      if (savedStateHandle.contains("event")) {
        if (Parcelable::class.java.isAssignableFrom(EventTicketEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(EventTicketEvent::class.java)) {
          // Unlike the bundle path, no class loader is set before the value is read.
          __event = savedStateHandle.get<EventTicketEvent?>("event")
        } else {
          throw UnsupportedOperationException(EventTicketEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      return ShareTicketsBottomsheetArgs(__tickets, __event)
    }
  }
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putParcelableArray("tickets", this.tickets)
    // Parcelable is checked before Serializable, so a type that implements both is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(EventTicketEvent::class.java)) {
      __result.putParcelable("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EventTicketEvent::class.java)) {
      __result.putSerializable("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(EventTicketEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    // The typed array is stored as it is, with no copy into a Parcelable array as toBundle makes
    // through putParcelableArray.
    __result.set("tickets", this.tickets)
    if (Parcelable::class.java.isAssignableFrom(EventTicketEvent::class.java)) {
      // The same Parcelable-first order as toBundle is used here, so both containers hold the
      // event in the same form.
      __result.set("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EventTicketEvent::class.java)) {
      __result.set("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(EventTicketEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }
}
