package com.obvonor.model

import com.squareup.moshi.JsonClass

/**
 * Cancelling an event with a reason.
 * */
@JsonClass(generateAdapter = true)
data class CancelEventRequestBody(
        var reason: String
)
