/*
 * Carries the single required argument, a comehomerId string, into the reviews list screen and
 * rebuilds it from a Bundle or a SavedStateHandle. The two writers and two readers all use the key
 * "comehomerId", so changing it in one place breaks the round trip.
 */
package com.obvonor.ui.home.profile.reviews_list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewsListFragmentArgs(
    val comehomerId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("comehomerId", this.comehomerId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("comehomerId", this.comehomerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewsListFragmentArgs {
            // Set before any value is read from the bundle.
            bundle.setClassLoader(ReviewsListFragmentArgs::class.java.classLoader)
            val __comehomerId : String?
            if (bundle.containsKey("comehomerId")) {
                __comehomerId = bundle.getString("comehomerId")
                if (__comehomerId == null) {
                    throw IllegalArgumentException("Argument \"comehomerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comehomerId\" is missing and does not have an android:defaultValue")
            }
            return ReviewsListFragmentArgs(__comehomerId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewsListFragmentArgs {
            // Same checks and messages as fromBundle, with no class loader step.
            val __comehomerId : String?
            if (savedStateHandle.contains("comehomerId")) {
                __comehomerId = savedStateHandle["comehomerId"]
                if (__comehomerId == null) {
                    throw IllegalArgumentException("Argument \"comehomerId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comehomerId\" is missing and does not have an android:defaultValue")
            }
            return ReviewsListFragmentArgs(__comehomerId)
        }
    }
}
