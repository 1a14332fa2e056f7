/*
 * Voucher and bonus amounts; neither field is nullable or has a default.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credits(
    val voucher: Float,
    val bonus: Float
)
