/*
 * JSON model for a labelled tag whose icon defaults to null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
        val id: String,
        val label: String,
        val icon: String? = null
)
