/*
 * Holds a device model and OS version, the latter under the JSON key "os_version"; both are
 * mutable.
 */
package com.obvonor.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TicketDevice(
        var model: String,
        @Json(name = "os_version") var osVersion: String
) : Parcelable
