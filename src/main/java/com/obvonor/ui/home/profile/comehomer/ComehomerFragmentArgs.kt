/*
 * Holds the three navigation arguments of the comehomer screen and turns them into, or back from,
 * a Bundle under the keys "comehomer", "userId" and "eventId". toBundle writes the values and
 * fromBundle reads them back. When a key is missing, fromBundle uses the same default as the
 * constructor.
 */
package com.obvonor.ui.home.profile.comehomer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obvonor.model.Comehomer
import java.io.Serializable

data class ComehomerFragmentArgs(
    val comehomer: Comehomer? = null,
    val userId: String? = "null",
    val eventId: String? = "null"
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // Parcelable is checked first. If Comehomer is neither Parcelable nor Serializable, no
        // "comehomer" key is written, and fromBundle then returns a null comehomer.
        if (Parcelable::class.java.isAssignableFrom(Comehomer::class.java)) {
            __outBundle.putParcelable("comehomer", this.comehomer as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Comehomer::class.java)) {
            __outBundle.putSerializable("comehomer", this.comehomer as Serializable?)
        }
        // Both keys are written even when the value is null. fromBundle then finds the key and
        // returns null, not the "null" text default.
        __outBundle.putString("userId", this.userId)
        __outBundle.putString("eventId", this.eventId)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ComehomerFragmentArgs {
            // The class loader is set before any read so that the Comehomer object in the bundle
            // can be rebuilt with this app's classes.
            __bundle.setClassLoader(ComehomerFragmentArgs::class.java.classLoader)
            val __comehomer : Comehomer?
            if (__bundle.containsKey("comehomer")) {
                // The exception is thrown only when the key exists but Comehomer is neither
                // Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(Comehomer::class.java) ||
                    Serializable::class.java.isAssignableFrom(Comehomer::class.java)) {
                    __comehomer = __bundle.get("comehomer") as Comehomer?
                } else {
                    throw UnsupportedOperationException(Comehomer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __comehomer = null
            }
            val __userId : String?
            if (__bundle.containsKey("userId")) {
                __userId = __bundle.getString("userId")
            } else {
                // A missing key gives the "null" text, which matches the constructor default.
                __userId = "null"
            }
            val __eventId : String?
            if (__bundle.containsKey("eventId")) {
                __eventId = __bundle.getString("eventId")
            } else {
                __eventId = "null"
            }
            return ComehomerFragmentArgs(__comehomer, __userId, __eventId)
        }
    }
}
