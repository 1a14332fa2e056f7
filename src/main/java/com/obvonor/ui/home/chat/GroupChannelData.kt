/*
 * Moshi-parsed channel data whose title supplies event chat titles and subtitles.
 */
package com.obvonor.ui.home.chat

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GroupChannelData(
    val end_date: Date,
    val title: String?
)
