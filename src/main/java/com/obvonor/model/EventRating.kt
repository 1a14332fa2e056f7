/*
 * Holds an optional average score and a required list of reviews.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRating(
    val average: Float?,
    val reviews: List<OrganizerReview>
)
