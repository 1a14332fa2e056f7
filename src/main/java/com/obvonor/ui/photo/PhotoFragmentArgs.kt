/*
 * Holds the photo screen's navigation arguments, which are a required url and an optional gallery
 * of URLs. toBundle and toSavedStateHandle write them under the keys "url" and "gallery".
 * fromBundle and fromSavedStateHandle read the same keys back, so the names must match on both
 * sides. Reading throws IllegalArgumentException when url is missing or null, while a missing
 * gallery becomes null.
 */
package com.obvonor.ui.photo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhotoFragmentArgs(
    val url: String,
    val gallery: Array<String>? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        // A null gallery is still written under its key, and it reads back as null.
        result.putStringArray("gallery", this.gallery)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["url"] = this.url
        result["gallery"] = this.gallery
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoFragmentArgs {
            // The class loader is set before any read so the bundle's values are unparcelled with
            // this class's loader.
            bundle.classLoader = PhotoFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __gallery : Array<String>?
            if (bundle.containsKey("gallery")) {
                // A gallery key that is present but holds null also yields null.
                __gallery = bundle.getStringArray("gallery")
            } else {
                __gallery = null
            }
            return PhotoFragmentArgs(__url, __gallery)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __gallery : Array<String>?
            if (savedStateHandle.contains("gallery")) {
                // The stored value is returned as an Array<String>? without any conversion, so it
                // must have been saved as a string array.
                __gallery = savedStateHandle["gallery"]
            } else {
                __gallery = null
            }
            return PhotoFragmentArgs(__url, __gallery)
        }
    }
}
