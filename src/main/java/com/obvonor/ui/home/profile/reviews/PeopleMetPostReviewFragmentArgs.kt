/*
 * Converts the single required experience argument between a typed value and a Bundle or
 * SavedStateHandle. Each direction checks at runtime whether Experience implements Parcelable or
 * Serializable and stores or reads it under the key "experience", throwing
 * UnsupportedOperationException when neither applies. The reading factories also reject a missing
 * key or a null value with IllegalArgumentException, so any instance they return holds a non-null
 * experience.
 */
package com.obvonor.ui.home.profile.reviews

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.Experience
import java.io.Serializable

data class PeopleMetPostReviewFragmentArgs(
    val experience: Experience
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the Experience class, not on the instance, and Parcelable is tried
        // first, so a type implementing both is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            result.putParcelable("experience", this.experience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            result.putSerializable("experience", this.experience as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same branching as toBundle, but writes into a fresh SavedStateHandle under the same key, so
     * fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            result.set("experience", this.experience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            result.set("experience", this.experience as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PeopleMetPostReviewFragmentArgs {
            // Gives the bundle the app's class loader so it can unmarshal the Experience class
            // when reading it back.
            bundle.setClassLoader(PeopleMetPostReviewFragmentArgs::class.java.classLoader)
            val __experience : Experience?
            if (bundle.containsKey("experience")) {
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                        Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    // Both kinds are read with a plain get and cast; a value of some other type
                    // under this key fails here with ClassCastException.
                    __experience = bundle.get("experience") as Experience?
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may exist with a null value; that case is rejected because the
                // experience property is non-null.
                if (__experience== null) {
                    throw IllegalArgumentException("Argument \"experience\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so an absent key is an error rather than a default.
                throw IllegalArgumentException("Required argument \"experience\" is missing and does not have an android:defaultValue")
            }
            return PeopleMetPostReviewFragmentArgs(__experience)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PeopleMetPostReviewFragmentArgs {
            val __experience : Experience?
            if (savedStateHandle.contains("experience")) {
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                    Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    // Unlike fromBundle, no class loader is set; the value is taken from the
                    // handle as it was stored.
                    __experience = savedStateHandle.get<Experience?>("experience")
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__experience== null) {
                    throw IllegalArgumentException("Argument \"experience\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"experience\" is missing and does not have an android:defaultValue")
            }
            return PeopleMetPostReviewFragmentArgs(__experience)
        }
    }
}
