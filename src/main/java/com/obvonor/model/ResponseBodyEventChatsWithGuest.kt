/*
 * Data class with one mutable channel_url string; Moshi generates its adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseBodyEventChatsWithGuest(
        var channel_url: String
)
