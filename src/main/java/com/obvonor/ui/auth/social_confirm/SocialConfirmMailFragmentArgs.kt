/*
 * Holds the single required mail argument of the confirm screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "mail". Both readers reject a missing key and a null
 * value with IllegalArgumentException, so an instance always holds a non-null mail. The fragment
 * obtains it through navArgs.
 */
package com.obvonor.ui.auth.social_confirm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SocialConfirmMailFragmentArgs(
    val mail: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mail", this.mail)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("mail", this.mail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialConfirmMailFragmentArgs {
            // Sets the class loader before reading so values in the bundle are unparcelled with
            // this app's loader.
            bundle.setClassLoader(SocialConfirmMailFragmentArgs::class.java.classLoader)
            val __mail : String?
            if (bundle.containsKey("mail")) {
                __mail = bundle.getString("mail")
                // A key that exists but holds null gets its own message, separate from the
                // missing-key case below.
                if (__mail == null) {
                    throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
            }
            return SocialConfirmMailFragmentArgs(__mail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SocialConfirmMailFragmentArgs {
            val __mail : String?
            if (savedStateHandle.contains("mail")) {
                // The indexed get returns a String? here, so a key present with a null value
                // reaches the null check below.
                __mail = savedStateHandle["mail"]
                if (__mail == null) {
                    throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
            }
            return SocialConfirmMailFragmentArgs(__mail)
        }
    }
}
