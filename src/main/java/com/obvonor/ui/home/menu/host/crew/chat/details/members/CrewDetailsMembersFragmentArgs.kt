/*
 * Holds the arguments for the crew members screen and converts them to and from the two untyped
 * containers Android navigation uses, Bundle and SavedStateHandle. The two writers store each
 * property under a key equal to its name, and the two readers look up those same keys, so a key
 * renamed in one place must be renamed in all four. crew and title are required and non-null,
 * while the three flags fall back to false when their key is absent. At runtime, crew is written
 * as Parcelable or as Serializable, depending on which interface CrewResponse implements.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.CrewResponse
import java.io.Serializable

data class CrewDetailsMembersFragmentArgs(
	val crew: CrewResponse,
	val title: String,
	val adminsOnly: Boolean = false,
	val bannedOnly: Boolean = false,
	val isEmbebbed: Boolean = false
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		// Parcelable is tested before Serializable, so a type implementing both is stored as
		// Parcelable; the cast runs only after the test shows CrewResponse implements that
		// interface.
		if (Parcelable::class.java.isAssignableFrom(CrewResponse::class.java)) {
			result.putParcelable("crew", this.crew as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(CrewResponse::class.java)) {
			result.putSerializable("crew", this.crew as Serializable)
		} else {
			// This depends only on the CrewResponse class, not on the instance, so if it is
			// reached it throws for every call.
			throw UnsupportedOperationException(CrewResponse::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		result.putString("title", this.title)
		result.putBoolean("adminsOnly", this.adminsOnly)
		result.putBoolean("bannedOnly", this.bannedOnly)
		result.putBoolean("isEmbebbed", this.isEmbebbed)
		return result
	}

	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(CrewResponse::class.java)) {
			// SavedStateHandle takes the same Parcelable or Serializable values a Bundle holds, so
			// the same branch order is kept here.
			result.set("crew", this.crew as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(CrewResponse::class.java)) {
			result.set("crew", this.crew as Serializable)
		} else {
			throw UnsupportedOperationException(CrewResponse::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		result.set("title", this.title)
		result.set("adminsOnly", this.adminsOnly)
		result.set("bannedOnly", this.bannedOnly)
		result.set("isEmbebbed", this.isEmbebbed)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CrewDetailsMembersFragmentArgs {
			// A Bundle restored from a parcel needs a class loader that can find app classes such
			// as CrewResponse before the crew value can be read back.
			bundle.classLoader = CrewDetailsMembersFragmentArgs::class.java.classLoader
			val __crew : CrewResponse?
			if (bundle.containsKey("crew")) {
				if (Parcelable::class.java.isAssignableFrom(CrewResponse::class.java) ||
						Serializable::class.java.isAssignableFrom(CrewResponse::class.java)) {
					// get returns the stored object untyped; if the key holds some other type, the
					// cast throws ClassCastException.
					__crew = bundle.get("crew") as CrewResponse?
				} else {
					throw UnsupportedOperationException(CrewResponse::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A present key holding null is rejected with a different message from a missing
				// key, so the two cases can be told apart.
				if (__crew == null) {
					throw IllegalArgumentException("Argument \"crew\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"crew\" is missing and does not have an android:defaultValue")
			}
			val __title : String?
			if (bundle.containsKey("title")) {
				__title = bundle.getString("title")
				if (__title == null) {
					throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
			}
			val __adminsOnly : Boolean
			if (bundle.containsKey("adminsOnly")) {
				// For example, a bundle holding only crew and title yields false for all three
				// flags.
				__adminsOnly = bundle.getBoolean("adminsOnly")
			} else {
				__adminsOnly = false
			}
			val __bannedOnly : Boolean
			if (bundle.containsKey("bannedOnly")) {
				__bannedOnly = bundle.getBoolean("bannedOnly")
			} else {
				__bannedOnly = false
			}
			val __isEmbebbed : Boolean
			if (bundle.containsKey("isEmbebbed")) {
				__isEmbebbed = bundle.getBoolean("isEmbebbed")
			} else {
				__isEmbebbed = false
			}
			return CrewDetailsMembersFragmentArgs(__crew, __title, __adminsOnly, __bannedOnly,
					__isEmbebbed)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				CrewDetailsMembersFragmentArgs {
			val __crew : CrewResponse?
			if (savedStateHandle.contains("crew")) {
				if (Parcelable::class.java.isAssignableFrom(CrewResponse::class.java) ||
						Serializable::class.java.isAssignableFrom(CrewResponse::class.java)) {
					__crew = savedStateHandle.get<CrewResponse?>("crew")
				} else {
					throw UnsupportedOperationException(CrewResponse::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__crew == null) {
					throw IllegalArgumentException("Argument \"crew\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"crew\" is missing and does not have an android:defaultValue")
			}
			val __title : String?
			if (savedStateHandle.contains("title")) {
				__title = savedStateHandle.get<String?>("title")
				if (__title == null) {
					throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
			}
			// Unlike fromBundle, a flag key that is present but null throws here, because get can
			// return null while Bundle.getBoolean returns a primitive.
			val __adminsOnly : Boolean?
			if (savedStateHandle.contains("adminsOnly")) {
				__adminsOnly = savedStateHandle.get<Boolean?>("adminsOnly")
				if (__adminsOnly == null) {
					throw IllegalArgumentException("Argument \"adminsOnly\" of type boolean does not support null values")
				}
			} else {
				__adminsOnly = false
			}
			val __bannedOnly : Boolean?
			if (savedStateHandle.contains("bannedOnly")) {
				__bannedOnly = savedStateHandle.get<Boolean?>("bannedOnly")
				if (__bannedOnly == null) {
					throw IllegalArgumentException("Argument \"bannedOnly\" of type boolean does not support null values")
				}
			} else {
				__bannedOnly = false
			}
			val __isEmbebbed : Boolean?
			if (savedStateHandle.contains("isEmbebbed")) {
				__isEmbebbed = savedStateHandle.get<Boolean?>("isEmbebbed")
				if (__isEmbebbed == null) {
					throw IllegalArgumentException("Argument \"isEmbebbed\" of type boolean does not support null values")
				}
			} else {
				__isEmbebbed = false
			}
			// Arguments are passed by position, so their order must follow the constructor's
			// parameter order.
			return CrewDetailsMembersFragmentArgs(__crew, __title, __adminsOnly, __bannedOnly,
					__isEmbebbed)
		}
	}
}
