package com.obvonor.model

import com.squareup.moshi.JsonClass

// whether a user can get a refund, with a message and an optional reason
@JsonClass(generateAdapter = true)
data class CanRefund(
    val canRefund: Boolean,
    val message: String,
    val reason: String?,
)
