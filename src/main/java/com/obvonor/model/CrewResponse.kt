package com.obvonor.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A crew as GET /v2/crews/{id} returns it; status is the raw wire text, read with retrieveStatus.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CrewResponse(
    val id: String,
    val title: String,
    val description: String,
    val image_url: String,
    val kpis: CrewKpis? = null,
    val age_min: Int,
    val age_max: Int,
    val interests: List<String>,
    val admins: List<String>,
    val owner: CrewOwner,
    val location: CrewLocation,
    val joined: Boolean?,
    val channel_url: String,
    val invite_link: String? = null,
    val status: String,
) : Parcelable {
    enum class Status { PENDING, REJECTED, ACTIVE }

    fun retrieveStatus(): Status? = Status.values().firstOrNull { it.name.equals(status, true) }
}
