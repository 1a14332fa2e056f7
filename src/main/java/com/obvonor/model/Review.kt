/*
 * Pairs a public and a private review; each defaults to a no-argument instance.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Review(
    val public: PublicReview = PublicReview(),
    val private: PrivateReview = PrivateReview()
)
