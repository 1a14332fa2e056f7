/*
 * A section holding one description item, overriding type and hasSecondaryBackground from
 * ComehomerProfileSection; the JSON key "secondaryBackground" sets the flag.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfileDescriptionSection(
  override val type: ComehomerProfileSectionType,
  @Json(name = "secondaryBackground") override val hasSecondaryBackground: Boolean,
  val item: ComehomerProfileDescriptionItem,
) : ComehomerProfileSection()
