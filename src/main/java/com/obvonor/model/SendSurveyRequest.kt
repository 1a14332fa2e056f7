/*
 * Request body carrying survey answers, serialisable through Moshi and passable as an Android
 * Parcelable.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SendSurveyRequest(
    val questions: List<SurveyQuestionResponse>,
) : Parcelable
