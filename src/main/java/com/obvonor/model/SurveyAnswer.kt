/*
 * Holds one answer choice, parcelable and read from JSON by id and label.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SurveyAnswer(val id: String, val label: String) : Parcelable
