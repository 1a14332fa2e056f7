package com.obvonor.ui.home.profile.verify.switch_account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obvonor.model.ConflictUser
import java.io.Serializable

/**
 * Navigation arguments of the switch-account sheet: the account that already holds the phone
 * number, the number and the code it was verified with. All three are required.
 */
data class SwitchAccountBottomSheetArgs(
    val user: ConflictUser,
    val phone: String,
    val code: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConflictUser::class.java)) {
            result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConflictUser::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(ConflictUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("phone", this.phone)
        result.putString("code", this.code)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwitchAccountBottomSheetArgs {
            bundle.classLoader = SwitchAccountBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("user")) {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            val user = bundle.get("user") as ConflictUser?
                ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val phone = bundle.getString("phone")
                ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("code")) {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            val code = bundle.getString("code")
                ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
            return SwitchAccountBottomSheetArgs(user, phone, code)
        }
    }
}
