/*
 * Holds the single required "mail" argument and converts it to and from a Bundle under that same
 * key. fromBundle throws IllegalArgumentException when the key is absent or maps to null, so every
 * instance it builds has a non-null mail.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.navigation.NavArgs

data class SocialConfirmMailFragmentArgs(
        val mail: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mail", this.mail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialConfirmMailFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(SocialConfirmMailFragmentArgs::class.java.classLoader)
            val __mail : String?
            if (bundle.containsKey("mail")) {
                __mail = bundle.getString("mail")
                if (__mail == null) {
                    throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
            }
            return SocialConfirmMailFragmentArgs(__mail)
        }
    }
}
