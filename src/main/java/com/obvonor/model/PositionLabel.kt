/*
 * Holds a required title and subtitle pair used as a label.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionLabel(val title: String, val subtitle: String)
