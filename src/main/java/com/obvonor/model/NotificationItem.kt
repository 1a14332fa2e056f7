/*
 * Pairs a notification item's id with its avatar, both required, with a generated Moshi adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationItem(
    val id: String,
    val avatar: String
)
