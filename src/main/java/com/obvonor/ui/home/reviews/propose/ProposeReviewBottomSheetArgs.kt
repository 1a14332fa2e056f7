/*
 * Holds the propose-review sheet's two navigation arguments and converts them to and from a Bundle
 * or SavedStateHandle under the keys "event" and "title". Reading needs both keys to be present.
 * The event value must be non-null, while title may be null as long as its key exists. Writing
 * stores the event as Parcelable when Experience implements it, else as Serializable, and throws
 * when it implements neither. equals and hashCode cover both fields.
 */
package com.obvonor.ui.home.reviews.propose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.Experience
import java.io.Serializable

/**
 * The event is required and non-null; the title is nullable and selects the sheet's heading.
 */
data class ProposeReviewBottomSheetArgs(
    val event: Experience,
    val title: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProposeReviewBottomSheetArgs {
            // Sets the bundle's class loader to this class's loader so a parcelled Experience can
            // be unmarshalled when read.
            bundle.classLoader = ProposeReviewBottomSheetArgs::class.java.classLoader
            val __event : Experience?
            if (bundle.containsKey("event")) {
                // Checks the Experience class itself, not the stored value, so the outcome is the
                // same on every call.
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                        Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    // The cast to nullable lets a stored null reach the explicit check below
                    // instead of failing the cast. A value of another type throws
                    // ClassCastException.
                    __event = bundle.get("event") as Experience?
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__event == null) {
                    throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            }
            // The title key is mandatory even though its value may be null. getString returns null
            // when the stored value is null.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ProposeReviewBottomSheetArgs(__event, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProposeReviewBottomSheetArgs {
            val __event : Experience?
            if (savedStateHandle.contains("event")) {
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                        Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    // This typed get does not check the stored type here, so a wrong type surfaces
                    // only where the value is used as an Experience.
                    __event = savedStateHandle.get<Experience?>("event")
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__event == null) {
                    throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ProposeReviewBottomSheetArgs(__event, __title)
        }
    }
    public fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            __result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            __result.putSerializable("event", this.event as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null title is still written under its key, so fromBundle finds the key and reads back
        // null instead of throwing.
        __result.putString("title", this.title)
        return __result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            __result.set("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            __result.set("event", this.event as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As with toBundle, a null title is still set under its key, so fromSavedStateHandle
        // round-trips it.
        __result.set("title", this.title)
        return __result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class, which differs from javaClass, and subclasses are
        // rejected by the same comparison.
        if (other?.javaClass != javaClass) return false

        other as ProposeReviewBottomSheetArgs

        if (event != other.event) return false
        if (title != other.title) return false

        return true
    }

    public override fun hashCode(): Int {
        var __result = event.hashCode()
        // A null title contributes 0; with an event hash of 5 and a null title, the result is 31 *
        // 5 + 0 = 155.
        __result = 31 * __result + (title?.hashCode() ?: 0)
        return __result
    }
}
