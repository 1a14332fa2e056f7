/*
 * Holds the profile screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys comehomerId and isPreview. comehomerId is required and must be
 * non-null on every read path, while isPreview falls back to false when its key is absent. The two
 * read paths differ on an isPreview key that holds null: for a Bundle, getBoolean turns it into
 * false, while the SavedStateHandle path throws.
 */
package com.obvonor.ui.comehomer_profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ComehomerProfileFragmentArgs(
    val comehomerId: String,
    val isPreview: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")

    fun toBundle(): Bundle {
        // Both keys are always written, so passing this bundle to fromBundle yields an equal
        // instance.
        val __outBundle: Bundle = Bundle()
        __outBundle.putString("comehomerId", this.comehomerId)
        __outBundle.putBoolean("isPreview", this.isPreview)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle: SavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("comehomerId", this.comehomerId)
        __outSavedStateHandle.set("isPreview", this.isPreview)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")

        fun fromBundle(bundle: Bundle): ComehomerProfileFragmentArgs {
            // Set before any read so the bundle can unparcel its contents with this class's
            // loader.
            bundle.setClassLoader(ComehomerProfileFragmentArgs::class.java.classLoader)
            val __comehomerId : String?
            if (bundle.containsKey("comehomerId")) {
                __comehomerId = bundle.getString("comehomerId")
                // A present key holding null and a missing key produce distinct
                // IllegalArgumentException messages.
                if (__comehomerId == null) {
                    throw IllegalArgumentException("Argument \"comehomerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comehomerId\" is missing and does not have an android:defaultValue")
            }
            val __isPreview : Boolean
            // For example, a bundle holding only comehomerId = "a" gives
            // ComehomerProfileFragmentArgs("a", false).
            if (bundle.containsKey("isPreview")) {
                __isPreview = bundle.getBoolean("isPreview")
            } else {
                __isPreview = false
            }
            return ComehomerProfileFragmentArgs(__comehomerId, __isPreview)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ComehomerProfileFragmentArgs {
            val __comehomerId : String?
            if (savedStateHandle.contains("comehomerId")) {
                __comehomerId = savedStateHandle["comehomerId"]
                if (__comehomerId == null) {
                    throw IllegalArgumentException("Argument \"comehomerId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comehomerId\" is missing and does not have an android:defaultValue")
            }
            val __isPreview : Boolean?
            if (savedStateHandle.contains("isPreview")) {
                // Stored nulls are checked explicitly here because the typed get returns a
                // nullable value, unlike getBoolean's primitive result.
                __isPreview = savedStateHandle["isPreview"]
                if (__isPreview == null) {
                    throw IllegalArgumentException("Argument \"isPreview\" of type boolean does not support null values")
                }
            } else {
                __isPreview = false
            }
            return ComehomerProfileFragmentArgs(__comehomerId, __isPreview)
        }
    }
}
