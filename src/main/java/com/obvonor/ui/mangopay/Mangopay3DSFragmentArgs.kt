package com.obvonor.ui.mangopay

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * The one argument, url, is required and non-null, stored under the key "url" (the argument that
 * MangopayCheckoutFragmentDirections.to3DS puts in its bundle).
 */
data class Mangopay3DSFragmentArgs(
  public val url: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): Mangopay3DSFragmentArgs {
      bundle.classLoader = Mangopay3DSFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return Mangopay3DSFragmentArgs(__url)
    }
  }
}
