/*
 * Interest record with a required id and label and an optional icon.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Interest(
    val id: Int,
    val label: String,
    val icon: String?
)
