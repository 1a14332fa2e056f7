/*
 * Ticket categories; @Json gives their JSON names, "tech-support" for TechSupport, and Parcelable
 * lets them go into bundles.
 */
package com.obvonor.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketType : Parcelable {
    @Json(name = "info")
    Info,
    @Json(name = "feedback")
    Feedback,
    @Json(name = "tech-support")
    TechSupport
}
