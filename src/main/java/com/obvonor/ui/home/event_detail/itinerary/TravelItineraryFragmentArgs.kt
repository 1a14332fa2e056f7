/*
 * Holds the three arguments of the itinerary screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "itinerary", "eventTitle" and "eventId". Reading is strict:
 * every key must be present and hold a non-null value, or an IllegalArgumentException naming the
 * argument is thrown. The itinerary goes out as an array of Parcelable. It comes back element by
 * element, each cast to EventDetailItineraryEntry and copied into a new typed array.
 */
package com.obvonor.ui.home.event_detail.itinerary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.event.EventDetailItineraryEntry

/**
 * Being a data class with an Array property, equals and hashCode compare the itinerary by array
 * reference, not by contents.
 */
data class TravelItineraryFragmentArgs(
    val itinerary: Array<EventDetailItineraryEntry>,
    val eventTitle: String,
    val eventId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("itinerary", this.itinerary as Array<out Parcelable>)
        result.putString("eventTitle", this.eventTitle)
        result.putString("eventId", this.eventId)
        return result
    }

    /**
     * Stores the values as they are, including the typed array. fromSavedStateHandle reads that
     * array back as an array of Parcelable.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["itinerary"] = this.itinerary
        result["eventTitle"] = this.eventTitle
        result["eventId"] = this.eventId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TravelItineraryFragmentArgs {
            // Sets the class loader so the bundle can unmarshal the app's own Parcelable entry
            // class when the array is read.
            bundle.setClassLoader(TravelItineraryFragmentArgs::class.java.classLoader)
            val __itinerary : Array<EventDetailItineraryEntry>?
            if (bundle.containsKey("itinerary")) {
                val __array = bundle.getParcelableArray("itinerary")
                __itinerary = if (__array != null) {
                    // A stored element that is not an EventDetailItineraryEntry fails here with a
                    // ClassCastException rather than an IllegalArgumentException.
                    __array.map {
                        it as EventDetailItineraryEntry
                    }.toTypedArray()
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"itinerary\" is missing and does not have an android:defaultValue")
            }
            // Reached only when the key exists but holds null. A missing key has already thrown
            // above.
            if (__itinerary == null) {
                throw IllegalArgumentException("Argument \"itinerary\" is marked as non-null but was passed a null value.")
            }
            val __eventTitle : String?
            if (bundle.containsKey("eventTitle")) {
                // getString returns null for both a missing key and a stored null. The containsKey
                // check first separates the missing case, which throws below, from the
                // explicit-null case, which throws just after.
                __eventTitle = bundle.getString("eventTitle")
                if (__eventTitle == null) {
                    throw IllegalArgumentException("Argument \"eventTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventTitle\" is missing and does not have an android:defaultValue")
            }
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return TravelItineraryFragmentArgs(__itinerary, __eventTitle, __eventId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TravelItineraryFragmentArgs {
            val __itinerary : Array<EventDetailItineraryEntry>?
            if (savedStateHandle.contains("itinerary")) {
                val __array = savedStateHandle.get<Array<Parcelable>?>("itinerary")
                __itinerary = if (__array != null) {
                    __array.map {
                        it as EventDetailItineraryEntry
                    }.toTypedArray()
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"itinerary\" is missing and does not have an android:defaultValue")
            }
            if (__itinerary == null) {
                throw IllegalArgumentException("Argument \"itinerary\" is marked as non-null but was passed a null value")
            }
            val __eventTitle : String?
            if (savedStateHandle.contains("eventTitle")) {
                // The read type is taken from the String? declaration, so a value of another type
                // stored under this key fails with a cast error instead of the messages here.
                __eventTitle = savedStateHandle["eventTitle"]
                if (__eventTitle == null) {
                    throw IllegalArgumentException("Argument \"eventTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventTitle\" is missing and does not have an android:defaultValue")
            }
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three values are present and non-null, so the constructor
            // receives smart-cast non-null values.
            return TravelItineraryFragmentArgs(__itinerary, __eventTitle, __eventId)
        }
    }
}
