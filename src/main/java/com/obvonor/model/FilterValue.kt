package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * id, label and line must be present; a missing icon becomes null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class FilterValue(
    val id: String,
    val label: String,
    val line: List<String>,
    val icon: String? = null
) : Parcelable
