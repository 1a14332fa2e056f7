/*
 * Nullable review flags and text, all defaulting to null; costQualityFeedback maps to
 * price_quality_feedback.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateReview(var feedback: Boolean? = null, @Json(name = "price_quality_feedback") var costQualityFeedback: Boolean? = null, var description: String? = null)
