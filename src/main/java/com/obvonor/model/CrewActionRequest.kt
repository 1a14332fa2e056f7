/*
 * Each flag defaults to null when its JSON key is absent.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewActionRequest(
    var banned: Boolean? = null,
    var muted: Boolean? = null,
    var admin: Boolean? = null
)
