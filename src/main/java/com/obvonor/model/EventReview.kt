package com.obvonor.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * The event a review or a photo belongs to.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class EventReview(val id: String, val title: String) : java.io.Serializable
