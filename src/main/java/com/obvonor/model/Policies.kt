/*
 * Holds two nullable consent flags, profiling and marketing.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Policies(
    val profiling: Boolean?,
    val marketing: Boolean?
)
