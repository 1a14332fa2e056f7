/*
 * Carries the one required navigation argument, an array of gallery items, between a Bundle or a
 * SavedStateHandle and a typed object. Both companion factories read the "photos" key, cast each
 * element to ProfileGalleryItem, and throw IllegalArgumentException when the key is absent or
 * holds null. toBundle and toSavedStateHandle write the same key, so what one side writes the
 * other can read.
 */
package com.obvonor.ui.profile.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.ProfileGalleryItem

data class ProfileEditGalleryFragmentArgs(
  val photos: Array<ProfileGalleryItem>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileEditGalleryFragmentArgs {
      // The class loader is set before reading so that getParcelableArray can unparcel the app's
      // ProfileGalleryItem elements.
      bundle.classLoader = ProfileEditGalleryFragmentArgs::class.java.classLoader
      val __photos : Array<ProfileGalleryItem>?
      if (bundle.containsKey("photos")) {
        val __array = bundle.getParcelableArray("photos")
        val __verifiedArray = if (__array != null) {
          Array<ProfileGalleryItem>(__array.size) {
            // The bundle returns Array<Parcelable>, so each element is cast one by one; an element
            // of another type throws ClassCastException rather than IllegalArgumentException.
            __array[it] as ProfileGalleryItem
          }
        } else {
          null
        }
        if (__verifiedArray != null) {
          __photos = __verifiedArray
        } else {
          throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
      }
      return ProfileEditGalleryFragmentArgs(__photos)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProfileEditGalleryFragmentArgs {
      val __photos : Array<ProfileGalleryItem>?
      if (savedStateHandle.contains("photos")) {
        // Unlike the Bundle path, a null stored under the key is reported by the null check below,
        // while a missing key is reported separately.
        val __array = savedStateHandle.get<Array<Parcelable>?>("photos")
        val __verifiedArray = if (__array != null) {
          Array<ProfileGalleryItem>(__array.size) {
            __array[it] as ProfileGalleryItem
          }
        } else {
          null
        }
        if (__verifiedArray != null) {
          __photos = __verifiedArray
        } else {
          throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
      }
      return ProfileEditGalleryFragmentArgs(__photos)
    }
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putParcelableArray("photos", this.photos)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("photos", this.photos)
    return __result
  }
}
