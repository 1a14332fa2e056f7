/*
 * Moshi-serialized request body carrying one required block_purchases flag.
 */
package com.obvonor.repos.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestBodyUserBlock(
    var block_purchases: Boolean
)
