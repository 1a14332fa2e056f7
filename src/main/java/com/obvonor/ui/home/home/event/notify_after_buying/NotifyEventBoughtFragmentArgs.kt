/*
 * Holds the three required navigation arguments of the notify-after-buying screen and converts
 * them to and from a Bundle and a SavedStateHandle. The two writers store each field under a key
 * equal to its property name, and the two readers look up those same literal keys, so a key
 * renamed on one side must be renamed on the other. No argument has a default: a missing key or a
 * null value makes either reader throw IllegalArgumentException instead of building an instance.
 */
package com.obvonor.ui.home.home.event.notify_after_buying

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotifyEventBoughtFragmentArgs(
        val canNotify: Boolean,
        val eventId: String,
        val eventHostName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        // Each field goes under its own name as the key, which is what fromBundle reads back;
        // canNotify is stored as a primitive boolean.
        putBoolean("canNotify", this@NotifyEventBoughtFragmentArgs.canNotify)
        putString("eventId", this@NotifyEventBoughtFragmentArgs.eventId)
        putString("eventHostName", this@NotifyEventBoughtFragmentArgs.eventHostName)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        // The same keys as in toBundle are used, so fromSavedStateHandle can read back what this
        // writes.
        it["canNotify"] = this@NotifyEventBoughtFragmentArgs.canNotify
        it["eventId"] = this@NotifyEventBoughtFragmentArgs.eventId
        it["eventHostName"] = this@NotifyEventBoughtFragmentArgs.eventHostName
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotifyEventBoughtFragmentArgs {
            // The class loader is set before any get call so the Bundle unpacks its values with
            // this class's loader.
            bundle.classLoader = NotifyEventBoughtFragmentArgs::class.java.classLoader
            val __canNotify : Boolean
            // containsKey is checked first because getBoolean returns false for an absent key,
            // which would hide a missing argument behind a plausible value.
            if (bundle.containsKey("canNotify")) {
                __canNotify = bundle.getBoolean("canNotify")
            } else {
                throw IllegalArgumentException("Required argument \"canNotify\" is missing and does not have an android:defaultValue")
            }
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                // getString can still return null when the key exists but was stored with a null
                // value.
                __eventId = bundle.getString("eventId")
                // A present key holding null is rejected because the property is a non-null
                // String.
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __eventHostName : String?
            if (bundle.containsKey("eventHostName")) {
                __eventHostName = bundle.getString("eventHostName")
                if (__eventHostName == null) {
                    throw IllegalArgumentException("Argument \"eventHostName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventHostName\" is missing and does not have an android:defaultValue")
            }

            // Every branch that reaches here has assigned a non-null value, so all three can be
            // passed to the non-null constructor.
            return NotifyEventBoughtFragmentArgs(__canNotify, __eventId, __eventHostName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NotifyEventBoughtFragmentArgs {
            val __canNotify : Boolean?
            if (savedStateHandle.contains("canNotify")) {
                // The untyped get is read as a nullable Boolean, so a stored null must be rejected
                // here because the property cannot hold it.
                __canNotify = savedStateHandle["canNotify"]
                if (__canNotify == null) {
                    throw IllegalArgumentException("Argument \"canNotify\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"canNotify\" is missing and does not have an android:defaultValue")
            }
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                // A value stored under this key that is not a String is not caught by the null
                // check below.
                __eventId = savedStateHandle["eventId"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __eventHostName : String?
            if (savedStateHandle.contains("eventHostName")) {
                __eventHostName = savedStateHandle["eventHostName"]
                if (__eventHostName == null) {
                    throw IllegalArgumentException("Argument \"eventHostName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventHostName\" is missing and does not have an android:defaultValue")
            }

            // The result matches fromBundle when the handle was filled by toSavedStateHandle.
            return NotifyEventBoughtFragmentArgs(__canNotify, __eventId, __eventHostName)
        }
    }
}
