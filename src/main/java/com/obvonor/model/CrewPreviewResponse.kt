/*
 * Holds a crew preview's id, title, description and image URL.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewPreviewResponse(
    val id: String,
    val title: String,
    val description: String,
    val image_url: String
)
