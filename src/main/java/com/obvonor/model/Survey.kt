package com.obvonor.model

import com.squareup.moshi.JsonClass

/**
 * The profiling survey of GET /v2/survey.
 */
@JsonClass(generateAdapter = true)
data class Survey(
    val title: String?,
    val description: String?,
    val questions: List<SurveyQuestion>,
)
