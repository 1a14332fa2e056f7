/*
 * Moshi-generated JSON model holding a single expiring_date value parsed as a Date.
 */
package com.obvonor.repos.auth

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CodeRequestResponse(
    val expiring_date : Date
)
