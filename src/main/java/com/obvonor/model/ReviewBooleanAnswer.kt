/*
 * Boolean answer whose questionId maps to the JSON key id; its type is always Boolean.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewBooleanAnswer(
    @Json(name = "id")
    override val questionId: String,
    val value: Boolean
): ReviewAnswer(ReviewAnswerType.Boolean, questionId)
