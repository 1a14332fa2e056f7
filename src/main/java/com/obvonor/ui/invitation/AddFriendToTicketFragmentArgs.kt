/*
 * Holds the three required arguments of a navigation destination: an event id, a boolean flag and
 * an AgeRange. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "eventId", "returnByResult" and "ageRange". toBundle and toSavedStateHandle write the values,
 * and the companion's fromBundle and fromSavedStateHandle rebuild the data class from them.
 * Reading throws IllegalArgumentException when a key is absent or holds null. Both directions
 * choose between Parcelable and Serializable for AgeRange with the same class check, Parcelable
 * first, so a value written one way is read back the same way.
 */
package com.obvonor.ui.invitation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.AgeRange
import java.io.Serializable

data class AddFriendToTicketFragmentArgs(
    val eventId: String,
    val returnByResult: Boolean,
    val ageRange: AgeRange,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("returnByResult", this.returnByResult)
        // The test is on the AgeRange class, not on the value, so every call takes the same
        // branch; if AgeRange implemented both interfaces, the Parcelable form would be used.
        if (Parcelable::class.java.isAssignableFrom(AgeRange::class.java)) {
            result.putParcelable("ageRange", this.ageRange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AgeRange::class.java)) {
            result.putSerializable("ageRange", this.ageRange as Serializable)
        } else {
            // Reached only when AgeRange implements neither interface; a Kotlin or Java enum never
            // lands here because java.lang.Enum implements Serializable.
            throw UnsupportedOperationException(AgeRange::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same type choice as toBundle, so fromSavedStateHandle can read
     * the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventId", this.eventId)
        result.set("returnByResult", this.returnByResult)
        if (Parcelable::class.java.isAssignableFrom(AgeRange::class.java)) {
            result.set("ageRange", this.ageRange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AgeRange::class.java)) {
            result.set("ageRange", this.ageRange as Serializable)
        } else {
            throw UnsupportedOperationException(AgeRange::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFriendToTicketFragmentArgs {
            // Points the Bundle at this class's loader before any read, so a Parcelable AgeRange
            // can be unmarshalled into an app class rather than failing to resolve.
            bundle.classLoader = AddFriendToTicketFragmentArgs::class.java.classLoader
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __returnByResult : Boolean
            if (bundle.containsKey("returnByResult")) {
                // getBoolean returns false both for a missing key and for a value of another type,
                // which is why presence is checked with containsKey first rather than relying on
                // the default.
                __returnByResult = bundle.getBoolean("returnByResult")
            } else {
                throw IllegalArgumentException("Required argument \"returnByResult\" is missing and does not have an android:defaultValue")
            }
            val __ageRange : AgeRange?
            if (bundle.containsKey("ageRange")) {
                if (Parcelable::class.java.isAssignableFrom(AgeRange::class.java) ||
                        Serializable::class.java.isAssignableFrom(AgeRange::class.java)) {
                    // bundle.get returns whatever object is stored; if that object is not an
                    // AgeRange, the cast throws ClassCastException rather than the
                    // IllegalArgumentException used for missing values.
                    __ageRange = bundle.get("ageRange") as AgeRange?
                } else {
                    throw UnsupportedOperationException(AgeRange::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ageRange == null) {
                    throw IllegalArgumentException("Argument \"ageRange\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ageRange\" is missing and does not have an android:defaultValue")
            }
            return AddFriendToTicketFragmentArgs(__eventId, __returnByResult, __ageRange)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddFriendToTicketFragmentArgs {
            // No class loader is set here because the handle's get works on the values it already
            // holds.
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable, unlike in fromBundle, because the handle can hold an explicit
            // null under a present key; for example, contains("returnByResult") being true with a
            // null value ends in the exception below.
            val __returnByResult : Boolean?
            if (savedStateHandle.contains("returnByResult")) {
                __returnByResult = savedStateHandle["returnByResult"]
                if (__returnByResult == null) {
                    throw IllegalArgumentException("Argument \"returnByResult\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"returnByResult\" is missing and does not have an android:defaultValue")
            }
            val __ageRange : AgeRange?
            if (savedStateHandle.contains("ageRange")) {
                if (Parcelable::class.java.isAssignableFrom(AgeRange::class.java) ||
                        Serializable::class.java.isAssignableFrom(AgeRange::class.java)) {
                    __ageRange = savedStateHandle.get<AgeRange?>("ageRange")
                } else {
                    throw UnsupportedOperationException(AgeRange::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ageRange == null) {
                    throw IllegalArgumentException("Argument \"ageRange\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ageRange\" is missing and does not have an android:defaultValue")
            }
            return AddFriendToTicketFragmentArgs(__eventId, __returnByResult, __ageRange)
        }
    }
}
