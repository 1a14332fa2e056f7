/*
 * Carries the one required argument of the first review screen, an Experience, and moves it to and
 * from a Bundle under the key "experience". toBundle chooses putParcelable or putSerializable
 * according to which interface the Experience class implements, checking Parcelable first.
 * fromBundle reads the same key back and throws for a missing key, a null value, or a class that
 * implements neither interface.
 */
package com.obvonor.ui.home.profile.reviews

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obvonor.model.Experience
import java.io.Serializable

/** Arguments for [Review1FragmentDirections.toReview1Fragment]. */
data class Review1FragmentArgs(
    val experience: Experience,
) : NavArgs {
    /**
     * The key written here must match the one fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            result.putParcelable("experience", this.experience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            result.putSerializable("experience", this.experience as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Review1FragmentArgs {
            // Sets the class loader so the stored value can be rebuilt using this app's classes.
            bundle.classLoader = Review1FragmentArgs::class.java.classLoader
            val __experience : Experience?
            if (bundle.containsKey("experience")) {
                // The test looks at the Experience class rather than the stored value, so every
                // call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                    Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    __experience = bundle.get("experience") as Experience?
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present can still hold null, so null is rejected separately from a
                // missing key.
                if (__experience == null) {
                    throw IllegalArgumentException("Argument \"experience\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"experience\" is missing and does not have an android:defaultValue")
            }
            return Review1FragmentArgs(__experience)
        }
    }
}
