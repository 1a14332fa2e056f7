/*
 * A followed user's id and its why text, both required and non-null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowedUser(val id: String, val why: String)
