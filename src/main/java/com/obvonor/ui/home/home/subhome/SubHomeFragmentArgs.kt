/*
 * Carries the sub-home screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys title, image, message and query. The title is required, and the
 * other three become null when absent. The filter query is stored as Parcelable or as
 * Serializable, depending on which interface FiltersQuery implements, checked by reflection at run
 * time. Reading a stored query fails when FiltersQuery implements neither interface.
 */
package com.obvonor.ui.home.home.subhome

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.obvonor.model.FiltersQuery

import java.io.Serializable

data class SubHomeFragmentArgs(
    val title: String,
    val image: String? = null,
    val message: String? = null,
    val query: FiltersQuery? = null,
) : NavArgs {
    /**
     * The cast warning is suppressed because the compiler cannot tell which interface FiltersQuery
     * implements; only the branch whose run-time check passes performs its cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("image", this.image)
        result.putString("message", this.message)
        // Parcelable is tried first, so a type implementing both interfaces is written as
        // Parcelable. If it implements neither, the query is silently left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(FiltersQuery::class.java)) {
            result.putParcelable("query", this.query as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FiltersQuery::class.java)) {
            result.putSerializable("query", this.query as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("image", this.image)
        result.set("message", this.message)
        // Mirrors toBundle with the same keys and the same Parcelable-first choice, so
        // fromSavedStateHandle reads back what is written here.
        if (Parcelable::class.java.isAssignableFrom(FiltersQuery::class.java)) {
            result.set("query", this.query as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FiltersQuery::class.java)) {
            result.set("query", this.query as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubHomeFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that a parceled
            // FiltersQuery can be unmarshalled.
            bundle.classLoader = SubHomeFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A key present with a null value is rejected just like a missing key, because
                // title is non-null.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __image : String?
            if (bundle.containsKey("image")) {
                __image = bundle.getString("image")
            } else {
                __image = null
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                __message = null
            }
            val __query : FiltersQuery?
            if (bundle.containsKey("query")) {
                if (Parcelable::class.java.isAssignableFrom(FiltersQuery::class.java) ||
                        Serializable::class.java.isAssignableFrom(FiltersQuery::class.java)) {
                    // Uses the untyped get and then casts, so a value of another type stored under
                    // query throws ClassCastException.
                    __query = bundle.get("query") as FiltersQuery?
                } else {
                    // Thrown only when the key exists and FiltersQuery implements neither
                    // interface.
                    throw UnsupportedOperationException(FiltersQuery::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __query = null
            }
            return SubHomeFragmentArgs(__title, __image, __message, __query)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubHomeFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __image : String?
            if (savedStateHandle.contains("image")) {
                __image = savedStateHandle["image"]
            } else {
                __image = null
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
            } else {
                __message = null
            }
            val __query : FiltersQuery?
            if (savedStateHandle.contains("query")) {
                if (Parcelable::class.java.isAssignableFrom(FiltersQuery::class.java) ||
                        Serializable::class.java.isAssignableFrom(FiltersQuery::class.java)) {
                    // Follows the same rule as fromBundle, but reads from the handle, which needs
                    // no class loader setup.
                    __query = savedStateHandle.get<FiltersQuery?>("query")
                } else {
                    throw UnsupportedOperationException(FiltersQuery::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __query = null
            }
            return SubHomeFragmentArgs(__title, __image, __message, __query)
        }
    }
}
