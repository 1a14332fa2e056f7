/*
 * Carries the optional mail argument for the signup screen and converts it to and from a Bundle or
 * a SavedStateHandle under the key "mail". The directions classes write that same key, so renaming
 * it here alone would lose the value.
 */
package com.obvonor.ui.auth.sign_up

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupFragmentArgs(
    val mail: String? = ""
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
        fun fromBundle(bundle: Bundle): SignupFragmentArgs {
            bundle.setClassLoader(SignupFragmentArgs::class.java.classLoader)
            // An absent key falls back to the default, but a key that is present with a null value
            // gives null.
            val __mail : String?
            if (bundle.containsKey("mail")) {
                __mail = bundle.getString("mail")
            } else {
                __mail = ""
            }
            return SignupFragmentArgs(__mail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupFragmentArgs {
            val __mail : String?
            if (savedStateHandle.contains("mail")) {
                __mail = savedStateHandle["mail"]
            } else {
                __mail = ""
            }
            return SignupFragmentArgs(__mail)
        }
    }
}
