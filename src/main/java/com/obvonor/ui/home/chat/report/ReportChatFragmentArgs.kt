/*
 * Holds the two required string arguments of the report screen, channelUrl and screenshot. It
 * converts them to and from a Bundle or a SavedStateHandle under keys of the same names. The
 * to-methods always write both keys. The from-methods read them back and throw
 * IllegalArgumentException when a key is absent or maps to null. So toBundle followed by
 * fromBundle yields an equal instance.
 */
package com.obvonor.ui.home.chat.report

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ReportChatFragmentArgs(
  val channelUrl: String,
  val screenshot: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("channelUrl", this.channelUrl)
    result.putString("screenshot", this.screenshot)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("channelUrl", this.channelUrl)
    result.set("screenshot", this.screenshot)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportChatFragmentArgs {
      bundle.setClassLoader(ReportChatFragmentArgs::class.java.classLoader)
      val __channelUrl : String?
      if (bundle.containsKey("channelUrl")) {
        __channelUrl = bundle.getString("channelUrl")
        if (__channelUrl == null) {
          throw IllegalArgumentException("Argument \"channelUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelUrl\" is missing and does not have an android:defaultValue")
      }
      // The screenshot is checked only after channelUrl has passed, so a bundle lacking both keys
      // reports the missing channelUrl.
      val __screenshot : String?
      if (bundle.containsKey("screenshot")) {
        __screenshot = bundle.getString("screenshot")
        if (__screenshot == null) {
          throw IllegalArgumentException("Argument \"screenshot\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenshot\" is missing and does not have an android:defaultValue")
      }
      return ReportChatFragmentArgs(__channelUrl, __screenshot)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportChatFragmentArgs {
      // Applies the same presence and non-null checks as fromBundle, key by key and in the same
      // order, but against a SavedStateHandle. Its null messages lack the trailing period.
      val __channelUrl : String?
      if (savedStateHandle.contains("channelUrl")) {
        __channelUrl = savedStateHandle["channelUrl"]
        if (__channelUrl == null) {
          throw IllegalArgumentException("Argument \"channelUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelUrl\" is missing and does not have an android:defaultValue")
      }
      val __screenshot : String?
      if (savedStateHandle.contains("screenshot")) {
        __screenshot = savedStateHandle["screenshot"]
        if (__screenshot == null) {
          throw IllegalArgumentException("Argument \"screenshot\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenshot\" is missing and does not have an android:defaultValue")
      }
      return ReportChatFragmentArgs(__channelUrl, __screenshot)
    }
  }
}
