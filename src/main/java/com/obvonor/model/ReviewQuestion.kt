/*
 * One review question, with description the only nullable field; marked for a Moshi adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewQuestion(
    val id: String,
    val title: String,
    val description: String?,
    val type: ReviewQuestionType,
    val skippable: Boolean
)
