/*
 * Holds the three navigation arguments of the event chat screen and moves them to and from a
 * Bundle or a SavedStateHandle under the keys eventId, eventTitle and endTimeMillis. The
 * to-methods write all three values. The from-methods read them back and throw
 * IllegalArgumentException when a key is missing or a value is null, so a round trip gives back an
 * equal object.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The fragment reads eventTitle only when its app bar is shown, and it uses eventId only when no
 * event_id argument is present.
 */
data class EventChatFragmentArgs(
    val eventId: String,
    val eventTitle: String,
    val endTimeMillis: Long,
) : NavArgs {
    /**
     * These keys must match those read by fromBundle, since any mismatch makes fromBundle throw
     * for a missing key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("eventTitle", this.eventTitle)
        result.putLong("endTimeMillis", this.endTimeMillis)
        return result
    }

    /**
     * Stores the same keys as toBundle so that fromSavedStateHandle can read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["eventId"] = this.eventId
        result["eventTitle"] = this.eventTitle
        result["endTimeMillis"] = this.endTimeMillis
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventChatFragmentArgs {
            // The class loader is set before any read so that the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(EventChatFragmentArgs::class.java.classLoader)
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                // A key that is present but holds a null string is rejected just like a missing
                // key; for example, a bundle holding eventId = null throws here.
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __eventTitle : String?
            if (bundle.containsKey("eventTitle")) {
                __eventTitle = bundle.getString("eventTitle")
                if (__eventTitle == null) {
                    throw IllegalArgumentException("Argument \"eventTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventTitle\" is missing and does not have an android:defaultValue")
            }
            val __endTimeMillis : Long
            if (bundle.containsKey("endTimeMillis")) {
                // getLong cannot return null, so only a missing key is checked here, and a stored
                // 0 is accepted as a value.
                __endTimeMillis = bundle.getLong("endTimeMillis")
            } else {
                throw IllegalArgumentException("Required argument \"endTimeMillis\" is missing and does not have an android:defaultValue")
            }
            // At this point both strings have passed their null checks, so they are passed as
            // non-null values.
            return EventChatFragmentArgs(__eventId, __eventTitle, __endTimeMillis)
        }

        /**
         * Follows the same key and null rules as fromBundle, but reads from a SavedStateHandle
         * instead.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EventChatFragmentArgs {
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __eventTitle : String?
            if (savedStateHandle.contains("eventTitle")) {
                __eventTitle = savedStateHandle["eventTitle"]
                if (__eventTitle == null) {
                    throw IllegalArgumentException("Argument \"eventTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventTitle\" is missing and does not have an android:defaultValue")
            }
            val __endTimeMillis : Long?
            if (savedStateHandle.contains("endTimeMillis")) {
                __endTimeMillis = savedStateHandle["endTimeMillis"]
                // The handle returns a boxed Long, so unlike fromBundle a null can reach this
                // point, and it is rejected.
                if (__endTimeMillis == null) {
                    throw IllegalArgumentException("Argument \"endTimeMillis\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"endTimeMillis\" is missing and does not have an android:defaultValue")
            }
            return EventChatFragmentArgs(__eventId, __eventTitle, __endTimeMillis)
        }
    }
}
