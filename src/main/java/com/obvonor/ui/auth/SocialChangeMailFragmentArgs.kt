/*
 * Holds the required email argument for the change-mail screen and converts it to and from a
 * Bundle under the key "mail".
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.navigation.NavArgs

data class SocialChangeMailFragmentArgs(
  val mail: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mail", this.mail)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SocialChangeMailFragmentArgs {
      bundle.setClassLoader(SocialChangeMailFragmentArgs::class.java.classLoader)
      val __mail : String?
      if (bundle.containsKey("mail")) {
        __mail = bundle.getString("mail")
        if (__mail == null) {
          throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
      }
      return SocialChangeMailFragmentArgs(__mail)
    }
  }
}
