/*
 * Pairs an EventReview with a Date; both are required, so neither may be null.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.EventReview
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ComehomerProfileMetAtItem(
    val event: EventReview,
    val date: Date
)
