/*
 * Carries the pre-checkout screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys eventId, buyForLoggedUser and friend. The to-methods always
 * write eventId and buyForLoggedUser, but write friend only if InvitedFriend implements Parcelable
 * or Serializable, checked by reflection at run time. The from-methods require eventId to be
 * present and non-null and buyForLoggedUser to be present, throwing IllegalArgumentException
 * otherwise. They read friend as null when its key is absent.
 */
package com.obvonor.ui.home.home.event.pre_checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.InvitedFriend
import java.io.Serializable

/**
 * friend defaults to null, the same value the from-methods produce when the friend key is missing.
 */
data class PreCheckoutFragmentArgs(
    val eventId: String,
    val buyForLoggedUser: Boolean,
    val friend: InvitedFriend? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putBoolean("buyForLoggedUser", this.buyForLoggedUser)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, no friend key is written and reading back yields
        // null.
        if (Parcelable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
            // A null friend is still written under the key, so a later containsKey check is true
            // and the read returns null.
            result.putParcelable("friend", this.friend as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
            result.putSerializable("friend", this.friend as Serializable?)
        }

        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable order as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventId", this.eventId)
        result.set("buyForLoggedUser", this.buyForLoggedUser)
        if (Parcelable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
            result.set("friend", this.friend as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvitedFriend::class.java)) {
            result.set("friend", this.friend as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreCheckoutFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild the stored friend
            // object from this app's classes.
            bundle.classLoader = PreCheckoutFragmentArgs::class.java.classLoader
            // Checks run in a fixed order: eventId present, eventId non-null, then
            // buyForLoggedUser present; a bundle holding only eventId fails on the third check.
            if (!bundle.containsKey("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            } else {
                val eventId: String? = bundle.getString("eventId")
                if (eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("buyForLoggedUser")) {
                    throw IllegalArgumentException("Required argument \"buyForLoggedUser\" is missing and does not have an android:defaultValue")
                } else {
                    // getBoolean is reached only after the key is confirmed present, so its false
                    // default applies only when the stored value is not a boolean.
                    return PreCheckoutFragmentArgs(
                        eventId,
                        bundle.getBoolean("buyForLoggedUser"),
                        if (bundle.containsKey("friend")) {
                            if (Parcelable::class.java.isAssignableFrom(InvitedFriend::class.java) || Serializable::class.java.isAssignableFrom(
                                    InvitedFriend::class.java
                                )
                            ) {
                                // The cast throws ClassCastException if the stored object is not
                                // an InvitedFriend, while a stored null passes through as null.
                                bundle.get("friend") as InvitedFriend?
                            } else {
                                throw UnsupportedOperationException(InvitedFriend::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                        } else {
                            null
                        }
                    )
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreCheckoutFragmentArgs {
            // Follows the same order as fromBundle. Because SavedStateHandle has no primitive
            // boolean getter, buyForLoggedUser is also checked for a stored null.
            if (!savedStateHandle.contains("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            } else {
                val eventId = savedStateHandle.get<String?>("eventId") as String?
                if (eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                } else if (!savedStateHandle.contains("buyForLoggedUser")) {
                    throw IllegalArgumentException("Required argument \"buyForLoggedUser\" is missing and does not have an android:defaultValue")
                } else {
                    // The cast throws ClassCastException if the key holds a value that is not a
                    // Boolean.
                    val buyForLoggedUser = savedStateHandle.get<Boolean?>("buyForLoggedUser") as Boolean?
                    if (buyForLoggedUser == null) {
                        throw IllegalArgumentException("Argument \"buyForLoggedUser\" of type boolean does not support null values")
                    } else {
                        return PreCheckoutFragmentArgs(
                            eventId, buyForLoggedUser, if (savedStateHandle.contains("friend")) {
                                if (Parcelable::class.java.isAssignableFrom(InvitedFriend::class.java) || Serializable::class.java.isAssignableFrom(
                                        InvitedFriend::class.java
                                    )
                                ) {
                                    // As with the bundle, a stored null gives a null friend, and a
                                    // value of another type fails the cast.
                                    savedStateHandle.get<InvitedFriend?>("friend") as InvitedFriend?
                                } else {
                                    throw UnsupportedOperationException(InvitedFriend::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                }
                            } else {
                                null
                            }
                        )
                    }
                }
            }
        }
    }
}
