/*
 * Immutable value holding three required strings: title, text and icon.
 */
package com.obvonor.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDetailBookmarkItem(
    val title: String,
    val text: String,
    val icon: String
)
