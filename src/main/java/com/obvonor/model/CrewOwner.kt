package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The founder of a crew; callers compare its id with the user's.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CrewOwner(val id: String) : Parcelable
