/*
 * A JSON model made of a url string and a color string.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =true)
data class Background(
    val url: String,
    val color: String
)
