/*
 * Every field is optional and defaults to null, so any subset of fields can be set when
 * constructing it; birthdate is held as java.util.Date.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PatchUser(
    val first_name: String? = null,
    val last_name: String? = null,
    val location: UserLocation? = null,
    val place_id: String? = null,
    val languages: List<String>? = null,
    val preferences: PreferencesPatch? = null,
    val birthdate: Date? = null,
    val gender: String? = null,
    val description: String? = null,
    val avatar: String? = null,
)
