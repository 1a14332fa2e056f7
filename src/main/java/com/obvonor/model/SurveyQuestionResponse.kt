/*
 * Holds the answers chosen for one question, read and written under the JSON keys "id" and
 * "answer".
 */
package com.obvonor.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SurveyQuestionResponse(
        @Json(name = "id") val questionId: String,
        @Json(name = "answer") val answers: List<String>
) : Parcelable
