/*
 * Server error payload; data and message default to null when absent.
 */
package com.obvonor.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorMessage(
    var code: String?,
    val description: String?,
    val data: Any? = null,
    val message:String? = null,
)
