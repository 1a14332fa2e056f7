package com.obvonor.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter leaves range at its default when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class EventAges(
    var min: Int,
    var max: Int,
    var range: ModelRange? = null
)
