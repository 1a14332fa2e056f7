/*
 * Wraps a FollowedUser list under the JSON key users; FollowPayloadJsonAdapter converts it.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowPayload(
        val users: List<FollowedUser>
)
