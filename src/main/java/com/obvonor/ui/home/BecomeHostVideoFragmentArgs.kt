/*
 * Holds the single required navigation argument videoUrl and converts it to and from a Bundle or a
 * SavedStateHandle under the key "videoUrl". The to-methods only write that key. The
 * from-factories read it back and throw IllegalArgumentException when the key is absent or holds
 * null, so any instance they return has a non-null URL.
 */
package com.obvonor.ui.home

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

public data class BecomeHostVideoFragmentArgs(
    public val videoUrl: String,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoUrl", this.videoUrl)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BecomeHostVideoFragmentArgs {
            // The class loader is set on the bundle before reading so its stored values can be
            // unparceled.
            bundle.setClassLoader(BecomeHostVideoFragmentArgs::class.java.getClassLoader())
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            // Reached only after both checks pass, so __videoUrl is non-null here.
            return BecomeHostVideoFragmentArgs(__videoUrl)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BecomeHostVideoFragmentArgs {
            // Mirrors fromBundle for a SavedStateHandle, with the same two failure cases and no
            // class loader step.
            val __videoUrl : String?
            if (savedStateHandle.contains("videoUrl")) {
                __videoUrl = savedStateHandle["videoUrl"]
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return BecomeHostVideoFragmentArgs(__videoUrl)
        }
    }
}
