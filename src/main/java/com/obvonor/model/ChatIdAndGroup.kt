/*
 * Pairs a chat_id with a group_id, both required strings.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatIdAndGroup (
    val chat_id: String,
    val group_id: String
)
