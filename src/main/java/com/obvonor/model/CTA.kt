/*
 * Required target and label strings, read and written by CTAJsonAdapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CTA(
    val target: String,
    val label: String
)
