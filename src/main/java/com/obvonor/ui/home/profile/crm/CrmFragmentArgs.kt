/*
 * Holds the three navigation arguments of the CRM screen and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "type", "title" and "additionalInfo". The type value is
 * written as Parcelable if TicketType implements it, otherwise as Serializable, and any other case
 * throws UnsupportedOperationException. The same check guards both readers. The readers need all
 * three keys to be present, and they reject a null type, while title and additionalInfo may hold
 * null.
 */
package com.obvonor.ui.home.profile.crm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CrmFragmentArgs(
  val type: com.obvonor.model.TicketType,
  val title: String?,
  val additionalInfo: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value, so one branch is fixed for a given
    // TicketType; an enum class is Serializable, so an enum takes the second branch unless it also
    // implements Parcelable.
    if (Parcelable::class.java.isAssignableFrom(com.obvonor.model.TicketType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.obvonor.model.TicketType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(com.obvonor.model.TicketType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString stores a null title as well, so the key still exists and fromBundle accepts it as
    // null instead of throwing.
    result.putString("title", this.title)
    result.putString("additionalInfo", this.additionalInfo)
    return result
  }

  /**
   * Uses the same keys and type rule as toBundle, so fromSavedStateHandle can read what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(com.obvonor.model.TicketType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.obvonor.model.TicketType::class.java)){
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(com.obvonor.model.TicketType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("title", this.title)
    result.set("additionalInfo", this.additionalInfo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CrmFragmentArgs {
      // Setting the class loader lets a Parcelable or Serializable type defined in the app be
      // unmarshalled from the bundle.
      bundle.setClassLoader(CrmFragmentArgs::class.java.classLoader)
      val __type : com.obvonor.model.TicketType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(com.obvonor.model.TicketType::class.java) ||
            Serializable::class.java.isAssignableFrom(com.obvonor.model.TicketType::class.java)) {
          // The cast throws ClassCastException if a value of another type was stored under "type".
          __type = bundle.get("type") as com.obvonor.model.TicketType?
        } else {
          throw UnsupportedOperationException(com.obvonor.model.TicketType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected because the constructor needs a non-null type;
        // this check also lets __type be passed as non-null below.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __additionalInfo : String?
      if (bundle.containsKey("additionalInfo")) {
        __additionalInfo = bundle.getString("additionalInfo")
      } else {
        throw IllegalArgumentException("Required argument \"additionalInfo\" is missing and does not have an android:defaultValue")
      }
      return CrmFragmentArgs(__type, __title, __additionalInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CrmFragmentArgs {
      val __type : com.obvonor.model.TicketType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(com.obvonor.model.TicketType::class.java) ||
            Serializable::class.java.isAssignableFrom(com.obvonor.model.TicketType::class.java)) {
          // No class loader step is needed here; the handle returns the object it already holds.
          __type = savedStateHandle.get<com.obvonor.model.TicketType?>("type")
        } else {
          throw UnsupportedOperationException(com.obvonor.model.TicketType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle.get<String?>("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __additionalInfo : String?
      if (savedStateHandle.contains("additionalInfo")) {
        __additionalInfo = savedStateHandle.get<String?>("additionalInfo")
      } else {
        throw IllegalArgumentException("Required argument \"additionalInfo\" is missing and does not have an android:defaultValue")
      }
      // Both the missing and the null cases for type threw above, so only fully present arguments
      // reach this constructor.
      return CrmFragmentArgs(__type, __title, __additionalInfo)
    }
  }
}
