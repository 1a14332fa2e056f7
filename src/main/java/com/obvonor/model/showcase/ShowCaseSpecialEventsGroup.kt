package com.obvonor.model.showcase

import com.squareup.moshi.JsonClass

/**
 * The items are called "Special Events".
 */
@JsonClass(generateAdapter = true)
data class ShowCaseSpecialEventsGroup (

    val items: List<SpecialEvent>? = null
)
