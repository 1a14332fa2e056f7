/*
 * Holds reviews, a rating distribution and an average, replacing a null average with 0 during
 * construction.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReviews(
        var average: Float?,
        val distribution: Map<Int, Int>,
        val reviews: List<OrganizerReview>
) {

    init {
        if (average == null) average = 0f
    }
}
