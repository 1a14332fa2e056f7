/*
 * Follow result: required match flag, optional chat id and user KPIs.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowResponse(val match: Boolean,
                          val chat_id: String?,
                          val kpis: UserKpis?)
