/*
 * Holds the single mail navigation argument and moves it to and from a Bundle or a
 * SavedStateHandle under the key "mail". Both readers follow the same rule: a missing key gives
 * the constructor default, a key holding null throws, and anything else is used as given.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PasswordFragmentArgs(
    val mail: String = "\"\""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mail", this.mail)
        return result
    }


    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("mail", this.mail)
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(PasswordFragmentArgs::class.java.classLoader)
            val __mail : String?
            if (bundle.containsKey("mail")) {
                __mail = bundle.getString("mail")
                // A present key with a null value is rejected, not replaced by the default.
                if (__mail == null) {
                    throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Absent key falls back to the same literal declared in the constructor.
                __mail = "\"\""
            }
            return PasswordFragmentArgs(__mail)
        }


        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PasswordFragmentArgs {
            val __mail : String?
            if (savedStateHandle.contains("mail")) {
                __mail = savedStateHandle["mail"]
                if (__mail == null) {
                    throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value")
                }
            } else {
                __mail = "\"\""
            }
            return PasswordFragmentArgs(__mail)
        }
    }
}
