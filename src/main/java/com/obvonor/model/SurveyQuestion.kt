/*
 * Describes one survey question: its id, text, description, single or multiple type, and the
 * answer choices offered.
 */
package com.obvonor.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SurveyQuestion(
        val id: String,
        val text: String,
        val description: String,
        val type: SurveyQuestionType,
        val answers: List<SurveyAnswer>
) : Parcelable
