/*
 * A ReviewStep holding a list of questions; title and description may be null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewQuestionsStep(
    val title: String?,
    val description: String?,
    val questions: List<ReviewQuestion>,
    val skippable: Boolean
) : ReviewStep
