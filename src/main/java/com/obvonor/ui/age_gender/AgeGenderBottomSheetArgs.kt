/*
 * Holds the optional event id for the age/gender bottom sheet and converts it to and from a Bundle
 * or a SavedStateHandle. Both formats use the single key onCompletionNavigateToEventId, so the
 * value survives navigation and saved state.
 */
package com.obvonor.ui.age_gender

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AgeGenderBottomSheetArgs(
        val onCompletionNavigateToEventId: String? = null
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("onCompletionNavigateToEventId", this.onCompletionNavigateToEventId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("onCompletionNavigateToEventId", this.onCompletionNavigateToEventId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgeGenderBottomSheetArgs {
            // Sets the class loader before the read so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = AgeGenderBottomSheetArgs::class.java.classLoader
            val __onCompletionNavigateToEventId : String?
            if (bundle.containsKey("onCompletionNavigateToEventId")) {
                __onCompletionNavigateToEventId = bundle.getString("onCompletionNavigateToEventId")
            } else {
                __onCompletionNavigateToEventId = null
            }
            return AgeGenderBottomSheetArgs(
onCompletionNavigateToEventId = __onCompletionNavigateToEventId
)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AgeGenderBottomSheetArgs {
            val __onCompletionNavigateToEventId : String?
            if (savedStateHandle.contains("onCompletionNavigateToEventId")) {
                __onCompletionNavigateToEventId = savedStateHandle["onCompletionNavigateToEventId"]
            } else {
                __onCompletionNavigateToEventId = null
            }
            return AgeGenderBottomSheetArgs(
onCompletionNavigateToEventId = __onCompletionNavigateToEventId
)
        }
    }
}
