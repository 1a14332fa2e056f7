/*
 * JSON-mapped review record in which only text may be absent, defaulting to null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OrganizerReview(
    val user: ReviewUser,
    val date: Date,
    val event: EventReview,
    val text: String? = null,
    val rating: Float,
)
