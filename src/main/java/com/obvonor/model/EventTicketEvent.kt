package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The event a ticket was bought for; status is the backend's numeric event status.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EventTicketEvent(
    val id: String,
    val line: Line,
    val title: String,
    val dates: EventTicketDates,
    val status: Int,
    val covers: List<String>,
    val location: EventTicketLocation,
) : Parcelable
