/*
 * Four required strings sent as one object through CampaignTrackBodyJsonAdapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignTrackBody(
    val utm_source: String,
    val utm_medium: String,
    val utm_campaign: String,
    val link: String
)
