/*
 * Holds the event followers screen's two navigation arguments, an event id and a chat flag, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "eventId" and "canChat".
 * The write methods always store both keys. The companion's read methods require both keys and
 * reject a null id, throwing IllegalArgumentException otherwise, so a round trip through either
 * container rebuilds an equal instance.
 */
package com.obvonor.ui.home.home.event.event_followers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventFollowersFragmentArgs(
        val eventId: String,
        val canChat: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("canChat", this.canChat)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventId", this.eventId)
        result.set("canChat", this.canChat)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventFollowersFragmentArgs {
            // Gives the bundle this class's loader before any value is read, so any unparcelling
            // uses the app's classes.
            bundle.setClassLoader(EventFollowersFragmentArgs::class.java.classLoader)
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                // containsKey is also true for a key stored with a null string, so this check
                // catches an explicitly stored null.
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __canChat : Boolean
            // getBoolean returns false for an absent key, so only this presence check can tell a
            // missing flag from a stored false.
            if (bundle.containsKey("canChat")) {
                __canChat = bundle.getBoolean("canChat")
            } else {
                throw IllegalArgumentException("Required argument \"canChat\" is missing and does not have an android:defaultValue")
            }
            return EventFollowersFragmentArgs(__eventId, __canChat)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventFollowersFragmentArgs {
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle.get<String?>("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __canChat : Boolean?
            if (savedStateHandle.contains("canChat")) {
                // The handle holds boxed objects, so the flag is read as a nullable Boolean and a
                // stored null is rejected rather than turned into false.
                __canChat = savedStateHandle.get<Boolean?>("canChat")
                if (__canChat == null) {
                    throw IllegalArgumentException("Argument \"canChat\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"canChat\" is missing and does not have an android:defaultValue")
            }
            return EventFollowersFragmentArgs(__eventId, __canChat)
        }
    }
}
