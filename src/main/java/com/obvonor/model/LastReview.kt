/*
 * Pairs two required dates with a mutable ignoreNum counter that defaults to 0.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LastReview(
    val date: Date,
    val eventDate: Date,
    var ignoreNum : Int = 0
) {

}
