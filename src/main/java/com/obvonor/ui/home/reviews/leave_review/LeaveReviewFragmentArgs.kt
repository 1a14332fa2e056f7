/*
 * Holds the single required navigation argument, an Experience, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "event". Each direction checks the Experience class
 * at runtime and stores or reads it as Parcelable or Serializable, with Parcelable checked first.
 * It throws UnsupportedOperationException when the class is neither. Reading throws
 * IllegalArgumentException when the key is missing or holds null, so a constructed instance always
 * carries a non-null event.
 */
package com.obvonor.ui.home.reviews.leave_review

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.Experience
import java.io.Serializable

data class LeaveReviewFragmentArgs(
    val event: Experience
) : NavArgs {
    /**
     * The suppression covers casts that cannot be checked statically; only the branch matching
     * Experience's actual supertypes runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Because Parcelable is tested first, a class that implements both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            result.putSerializable("event", this.event as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            result.set("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            result.set("event", this.event as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeaveReviewFragmentArgs {
            // The class loader is set before get so that unparcelling can resolve app classes such
            // as Experience.
            bundle.classLoader = LeaveReviewFragmentArgs::class.java.classLoader
            val __event : Experience?
            if (bundle.containsKey("event")) {
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                        Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    // Whether the value was stored as Parcelable or Serializable, it is cast back
                    // to Experience in the same way.
                    __event = bundle.get("event") as Experience?
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from the
                // message for a missing key.
                if (__event == null) {
                    throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            }
            return LeaveReviewFragmentArgs(__event)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeaveReviewFragmentArgs {
            // This mirrors fromBundle: it checks the key, does a typed get, and throws the same
            // exceptions on a missing or null value.
            val __event : Experience?
            if (savedStateHandle.contains("event")) {
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                        Serializable::class.java.isAssignableFrom(Experience::class.java)) {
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
            return LeaveReviewFragmentArgs(__event)
        }
    }
}
