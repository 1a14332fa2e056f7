/*
 * Holds the three arguments of an event detail screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "eventId", "justBought" and "invitationUri". The writers store
 * every field. The readers require a non-null eventId and throw IllegalArgumentException
 * otherwise. When the other two keys are absent, the readers fall back to false and null. The key
 * strings must match between the writing and reading methods, or a round trip loses values.
 */
package com.obvonor.ui.home.home.event

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Only eventId has no default, so it is the one field a caller must always supply.
 */
data class EventDetailOldFragmentArgs(
  val eventId: String,
  val justBought: Boolean = false,
  val invitationUri: Uri? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    result.putBoolean("justBought", this.justBought)
    // Picks the put method by the interface Uri implements. A null invitationUri is still written
    // as an entry, so containsKey is true later and reading yields null.
    if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
      result.putParcelable("invitationUri", this.invitationUri as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
      result.putSerializable("invitationUri", this.invitationUri as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    result.set("justBought", this.justBought)
    if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
      result.set("invitationUri", this.invitationUri as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
      result.set("invitationUri", this.invitationUri as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDetailOldFragmentArgs {
      // Sets the class loader so that Parcelable values such as a Uri can be unmarshalled from the
      // bundle.
      bundle.classLoader = EventDetailOldFragmentArgs::class.java.classLoader
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __justBought : Boolean
      if (bundle.containsKey("justBought")) {
        // getBoolean returns false for a stored null or a non-Boolean value, so this path never
        // rejects justBought.
        __justBought = bundle.getBoolean("justBought")
      } else {
        __justBought = false
      }
      val __invitationUri : Uri?
      if (bundle.containsKey("invitationUri")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          // bundle.get returns an untyped value, so a non-Uri value under this key fails the cast
          // with ClassCastException.
          __invitationUri = bundle.get("invitationUri") as Uri?
        } else {
          throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __invitationUri = null
      }
      return EventDetailOldFragmentArgs(__eventId, __justBought, __invitationUri)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDetailOldFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __justBought : Boolean?
      if (savedStateHandle.contains("justBought")) {
        // Unlike the Bundle path, a key that is present but holds null is rejected here rather
        // than read as false.
        __justBought = savedStateHandle["justBought"]
        if (__justBought == null) {
          throw IllegalArgumentException("Argument \"justBought\" of type boolean does not support null values")
        }
      } else {
        __justBought = false
      }
      val __invitationUri : Uri?
      if (savedStateHandle.contains("invitationUri")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          __invitationUri = savedStateHandle["invitationUri"]
        } else {
          throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key and a key holding null both end as a null invitationUri.
        __invitationUri = null
      }
      return EventDetailOldFragmentArgs(__eventId, __justBought, __invitationUri)
    }
  }
}
