/*
 * Request body listing the policy items being accepted, under JSON key policies.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptTosRequest(
    val policies: List<AcceptTosRequestItem>
)
