/*
 * JSON model of a referred user: id, full name, avatar.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferredUser(
    val id: String,
    val fullname: String,
    val avatar: String
)
