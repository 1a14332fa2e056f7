/*
 * Holds a card list and an optional preferred card id, read from the JSON key preferred.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MangopayGetCardsResponse(
    @param:Json(name = "preferred") val preferredCardId: String?,
    val cards: List<MangopayCard>
)
