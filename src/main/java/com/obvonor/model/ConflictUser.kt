package com.obvonor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The account that already holds a phone number, as a 409 answer to a phone verification names it
 * in its error data; the switch-account sheet shows it.
 */
@Parcelize
data class ConflictUser(
    val id: String?,
    val avatar: String?,
    val display_name: String?,
    val email: String?,
) : Parcelable {
    companion object {
        /**
         * Reads the error's data object (a JSON object as Moshi hands it back); null when there is none.
         */
        fun initFromData(data: Any?): ConflictUser? {
            val map = data as? Map<*, *> ?: return null
            return ConflictUser(
                id = map["id"] as? String,
                avatar = map["avatar"] as? String,
                display_name = map["display_name"] as? String,
                email = map["email"] as? String,
            )
        }
    }
}
