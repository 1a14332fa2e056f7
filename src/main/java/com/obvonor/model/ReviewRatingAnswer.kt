/*
 * Rating answer to one question: id from JSON key "id", integer value, optional comment.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewRatingAnswer(
        @Json(name = "id")
        override val questionId: String,

        val value: Int,

        val comment: String?
) : ReviewAnswer(ReviewAnswerType.Rating, questionId)
