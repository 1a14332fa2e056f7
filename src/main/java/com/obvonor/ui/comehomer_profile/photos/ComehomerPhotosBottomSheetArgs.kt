/*
 * Carries the single required argument of the photos sheet and converts it to and from a Bundle or
 * a SavedStateHandle under the key "photosSection". The writers store the value as Parcelable when
 * the model class implements it, otherwise as Serializable, and the readers cast it back. Every
 * path throws UnsupportedOperationException if the class is neither. The readers also throw
 * IllegalArgumentException when the key is absent or maps to null, so the sheet fails on its first
 * args access instead of showing an empty list.
 */
package com.obvonor.ui.comehomer_profile.photos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.comehomer_profile.ComehomerProfileEventsPhotosItem
import java.io.Serializable

data class ComehomerPhotosBottomSheetArgs(
    val photosSection: ComehomerProfileEventsPhotosItem
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class implementing both interfaces is always
        // written as Parcelable. The test is on the class, not the instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(ComehomerProfileEventsPhotosItem::class.java)) {
            result.putParcelable("photosSection", this.photosSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComehomerProfileEventsPhotosItem::class.java)) {
            result.putSerializable("photosSection", this.photosSection as Serializable)
        } else {
            throw UnsupportedOperationException(ComehomerProfileEventsPhotosItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and branch order, so its output can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ComehomerProfileEventsPhotosItem::class.java)) {
            result.set("photosSection", this.photosSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComehomerProfileEventsPhotosItem::class.java)) {
            result.set("photosSection", this.photosSection as Serializable)
        } else {
            throw UnsupportedOperationException(ComehomerProfileEventsPhotosItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComehomerPhotosBottomSheetArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable class;
            // with the system loader that class lookup can fail.
            bundle.classLoader = ComehomerPhotosBottomSheetArgs::class.java.classLoader
            // containsKey separates a missing key from a key mapped to null: the first case throws
            // here, the second throws below with a different message.
            if (!bundle.containsKey("photosSection")) {
                throw IllegalArgumentException("Required argument \"photosSection\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ComehomerProfileEventsPhotosItem::class.java) && !Serializable::class.java.isAssignableFrom(
                    ComehomerProfileEventsPhotosItem::class.java
                )
            ) {
                throw UnsupportedOperationException(ComehomerProfileEventsPhotosItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val photosSection =
                    bundle.get("photosSection") as ComehomerProfileEventsPhotosItem?
                if (photosSection == null) {
                    throw IllegalArgumentException("Argument \"photosSection\" is marked as non-null but was passed a null value.")
                } else {
                    return ComehomerPhotosBottomSheetArgs(photosSection)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ComehomerPhotosBottomSheetArgs {
            // Same checks in the same order as fromBundle, reading from the handle instead of a
            // Bundle.
            if (!savedStateHandle.contains("photosSection")) {
                throw IllegalArgumentException("Required argument \"photosSection\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ComehomerProfileEventsPhotosItem::class.java) && !Serializable::class.java.isAssignableFrom(
                    ComehomerProfileEventsPhotosItem::class.java
                )
            ) {
                throw UnsupportedOperationException(ComehomerProfileEventsPhotosItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val photosSection =
                    savedStateHandle.get<ComehomerProfileEventsPhotosItem?>("photosSection")
                if (photosSection == null) {
                    throw IllegalArgumentException("Argument \"photosSection\" is marked as non-null but was passed a null value")
                } else {
                    return ComehomerPhotosBottomSheetArgs(photosSection)
                }
            }
        }
    }
}
