/*
 * Holds an invited friend's names and gender, read from the first_name and last_name keys;
 * Serializable.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InvitedFriend(

        @Json(name = "first_name") val name: String,
        @Json(name = "last_name") val surname: String,
        val gender: Gender
) : Serializable
