/*
 * Holds the bottom sheet's required tickets array and converts it to and from a Bundle and a
 * SavedStateHandle under the "tickets" key. Both readers throw IllegalArgumentException when the
 * key is missing or its value is null. Both cast every element back to InvitationTicket.
 */
package com.obvonor.ui.invitation.share_ticket

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.InvitationTicket

data class ShareTicketsAfterBuyingBottomsheetArgs(
  val tickets: Array<InvitationTicket>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The array is stored as a Parcelable array, so writing it needs every element to be
    // Parcelable at runtime.
    result.putParcelableArray("tickets", this.tickets as Array<Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The array is stored as is, with no conversion.
    result["tickets"] = this.tickets
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShareTicketsAfterBuyingBottomsheetArgs {
      // Sets the class loader so the Parcelable elements can be rebuilt as the app's own classes.
      bundle.setClassLoader(ShareTicketsAfterBuyingBottomsheetArgs::class.java.classLoader)
      val __tickets : Array<InvitationTicket>?
      if (bundle.containsKey("tickets")) {
        val __parcelableArray = bundle.getParcelableArray("tickets")
        __tickets = if (__parcelableArray != null) {
          // Each element is cast, so any element that is not an InvitationTicket throws
          // ClassCastException.
          __parcelableArray.map { item -> item as InvitationTicket }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"tickets\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tickets\" is missing and does not have an android:defaultValue")
      }
      return ShareTicketsAfterBuyingBottomsheetArgs(__tickets)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ShareTicketsAfterBuyingBottomsheetArgs {
      val __tickets : Array<InvitationTicket>?
      if (savedStateHandle.contains("tickets")) {
        // Read as Array<Parcelable?>, which matches the array stored by toSavedStateHandle.
        // Elements are then cast the same way as in fromBundle.
        val __parcelableArray = savedStateHandle.get<Array<Parcelable?>>("tickets")
        __tickets = if (__parcelableArray != null) {
          __parcelableArray.map { item -> item as InvitationTicket }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"tickets\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tickets\" is missing and does not have an android:defaultValue")
      }
      return ShareTicketsAfterBuyingBottomsheetArgs(__tickets)
    }
  }
}
