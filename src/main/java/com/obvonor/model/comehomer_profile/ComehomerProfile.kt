/*
 * Holds one parsed profile: its base info and an ordered list of sections.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerProfile(
    val baseInfo: ComehomerProfileBaseInfo,
    val items: List<ComehomerProfileSection>
)
