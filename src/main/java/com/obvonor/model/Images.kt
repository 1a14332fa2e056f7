/*
 * Holds an optional Background and a required foreground string, mapped by Moshi.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
    val background: Background?,
    val foreground: String
)
