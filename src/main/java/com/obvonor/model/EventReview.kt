package com.obvonor.model

import com.squareup.moshi.JsonClass

/**
 * The event a review or a photo belongs to.
 */
@JsonClass(generateAdapter = true)
data class EventReview(val id: String, val title: String)
