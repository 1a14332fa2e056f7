/*
 * Holds the report sheet's single required argument, comehomerId, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "comehomerId". Both readers reject a missing key and
 * a null value with IllegalArgumentException, so a built instance always carries a non-null id.
 * toBundle and fromBundle use the same key, so their output and input match.
 */
package com.obvonor.ui.comehomer_profile.report

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportComehomerBottomSheetArgs(
    val comehomerId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("comehomerId", comehomerId)
        return result
    }

    /**
     * Returns a new handle whose only entry is comehomerId, which is the shape
     * fromSavedStateHandle expects.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["comehomerId"] = comehomerId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportComehomerBottomSheetArgs {
            bundle.classLoader = ReportComehomerBottomSheetArgs::class.java.classLoader
            val __comehomerId : String?
            if (bundle.containsKey("comehomerId")) {
                __comehomerId = bundle.getString("comehomerId")
                // containsKey is still true when the key maps to null. A bundle holding
                // comehomerId=null therefore reaches this throw, not the missing-argument one
                // below.
                if (__comehomerId == null) {
                    throw IllegalArgumentException("Argument \"comehomerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comehomerId\" is missing and does not have an android:defaultValue")
            }
            return ReportComehomerBottomSheetArgs(__comehomerId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportComehomerBottomSheetArgs {
            val __comehomerId : String?
            if (savedStateHandle.contains("comehomerId")) {
                // The value is read as String? through the handle's generic getter, and the same
                // presence and null rules as fromBundle apply.
                __comehomerId = savedStateHandle["comehomerId"]
                if (__comehomerId == null) {
                    throw IllegalArgumentException("Argument \"comehomerId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comehomerId\" is missing and does not have an android:defaultValue")
            }
            return ReportComehomerBottomSheetArgs(__comehomerId)
        }
    }
}
