/*
 * Pairs one EventReview with its list of ComehomerProfilePhoto entries, serializable by
 * kotlinx.serialization, Moshi and Java serialization.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.EventReview
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ComehomerProfileEventsPhotos(
    val event: EventReview,
    val photos: List<ComehomerProfilePhoto>
) : java.io.Serializable
