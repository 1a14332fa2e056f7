/*
 * Reports a campaign's source, medium and name, together with the full link string, through the
 * activity's user repository.
 */
package com.obvonor.ui.home

import android.net.Uri
import com.obvonor.utils.services.Campaign

suspend fun trackCampaign(activity: HomeActivity, campaign: Campaign, uri: Uri) {
    activity.userRepository.trackMarketing(
        campaign.source,
        campaign.medium,
        campaign.campaign,
        uri.toString()
    )
}
