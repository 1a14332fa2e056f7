package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineEventLocation(
    override val timezone: String,
    val url: String?,
    val password: String?,
    val provider: OnlineEventProvider,
    override val details: String?
) : EventLocation {

    /**
     * Available only when a url is present; password is not consulted.
     */
    override val isAvailable: Boolean
        get() = url != null

}
