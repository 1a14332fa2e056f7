/*
 * Holds one EventQueue under each of male and female, both required with no defaults.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Queues(
    val male: EventQueue,
    val female: EventQueue
)
