/*
 * Request body that pairs a collection of review answers with optional feedback text.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostReviewRequest(
        val answers: Collection<ReviewAnswer>,
        val feedback: String?
)
