/*
 * A user record whose Moshi JSON adapter is generated from the annotation.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventUser(
    val id: String,
    val fullname: String,
    val avatar: String,
    val status: UserStatus
)
