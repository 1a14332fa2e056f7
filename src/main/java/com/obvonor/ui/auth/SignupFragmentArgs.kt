/*
 * Holds the single required mail navigation argument for the signup screen and converts it to and
 * from a Bundle under the key "mail".
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignupFragmentArgs(
    val mail: String,
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("mail", mail)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignupFragmentArgs {
            // Both a missing key and a stored null throw IllegalArgumentException, so any instance
            // built here has a non-null mail.
            bundle.classLoader = SignupFragmentArgs::class.java.classLoader
                val __mail : String?
                if (bundle.containsKey("mail")) {
                    __mail = bundle.getString("mail")
                    if (__mail == null) {
                        throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
                }
                return SignupFragmentArgs(__mail)
            }
        }
    }
