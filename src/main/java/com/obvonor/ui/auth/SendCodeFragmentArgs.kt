/*
 * Holds this screen's two string navigation arguments and converts them to and from a Bundle under
 * the keys mail and scenario. fromBundle reverses toBundle and rejects a bundle in which either
 * key is absent or holds null.
 */
package com.obvonor.ui.auth

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class SendCodeFragmentArgs(
	val mail: String,
	val scenario: String
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("mail", this.mail)
		result.putString("scenario", this.scenario)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SendCodeFragmentArgs {
			// The class loader is set on the bundle before any value is read from it.
			bundle.classLoader = SendCodeFragmentArgs::class.java.classLoader
			val __mail : String?
			if (bundle.containsKey("mail")) {
				__mail = bundle.getString("mail")
				if (__mail == null) {
					throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
			}
			val __scenario : String?
			if (bundle.containsKey("scenario")) {
				__scenario = bundle.getString("scenario")
				if (__scenario == null) {
					throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
			}
			return SendCodeFragmentArgs(__mail, __scenario)
		}
	}
}
