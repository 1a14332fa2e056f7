/*
 * Holds a title, a subtitle and a list of event-with-photos groups, serializable by
 * kotlinx.serialization, Moshi and Java serialization.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ComehomerProfileEventsPhotosItem(
    val title: String,
    val subtitle: String,
    val photos: List<ComehomerProfileEventsPhotos>
) : java.io.Serializable
