/*
 * Request body with an optional coupon and the list of friends, sent under invited_friends.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinRequest(
    val coupon: String?,

    @Json(name = "invited_friends")
    val invitedFriends: List<InvitedFriend>
)
