/*
 * Holds a notification's type and its optional resource id, with a generated Moshi adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationBody(
    val type: String,
    val resource_id: String?
)
