/*
 * Carries the required eventId navigation argument to and from a Bundle under the key "eventId",
 * which toBundle and fromBundle must keep in step.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailFragmentArgs(
    val eventId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
            bundle.classLoader = EventDetailFragmentArgs::class.java.classLoader
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailFragmentArgs(__eventId)
        }
    }
}
