/*
 * Holds a campaign tracking body with its target link and campaign kind.
 */
package com.obvonor.repos.user

import com.obvonor.model.CampaignTrackBody

data class PendingCampaignTrack(
    val body: CampaignTrackBody,
    val targetLink: String,
    var type: CampaignType
)
