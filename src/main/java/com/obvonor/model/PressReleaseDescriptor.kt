/*
 * Immutable JSON model pairing a title and message with a CTA.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PressReleaseDescriptor(

    val title: String,
    val message: String,
    val cta: CTA

)
