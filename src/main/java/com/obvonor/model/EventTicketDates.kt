/*
 * Holds three Date fields (start, end and location), read by Moshi and passable between Android
 * components as a Parcelable.
 */
package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EventTicketDates(
    val start: Date,
    val end: Date,
    val location: Date,
) : Parcelable
