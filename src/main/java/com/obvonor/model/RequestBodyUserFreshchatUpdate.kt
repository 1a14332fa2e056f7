package com.obvonor.model

import com.squareup.moshi.JsonClass

/**
 * Body of PATCH /v3/users/me/freshchat: the Freshchat restore id.
 */
@JsonClass(generateAdapter = true)
data class RequestBodyUserFreshchatUpdate(val id: String)
