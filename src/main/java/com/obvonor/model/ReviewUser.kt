/*
 * Review author data: id, display name and avatar, all required strings.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewUser(
        val id: String,
        val display_name: String,
        val avatar: String
)
