/*
 * Describes one profile section holding a single ComehomerProfileEventsPhotosItem, with type and
 * the background flag overriding members of ComehomerProfileSection. The flag uses the JSON key
 * "secondaryBackground".
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileEventsPhotosSection(override val type: ComehomerProfileSectionType,
                                               @Json(name = "secondaryBackground") override val hasSecondaryBackground: Boolean,
                                               val item: ComehomerProfileEventsPhotosItem) : ComehomerProfileSection()
