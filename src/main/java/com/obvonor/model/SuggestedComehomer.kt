/*
 * Holds one suggested user for JSON mapping, with kpis defaulting to empty; toFollowedUser keeps
 * only id and why.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedComehomer(
    val id: String,
    val display_name: String,
    val avatar: String,
    val why: String,
    val location: UserLocation,
    val status: UserStatus,
    val kpis: List<String> = emptyList(),
) {
    fun toFollowedUser(): FollowedUser = FollowedUser(id, why)
}
