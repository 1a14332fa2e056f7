/*
 * Request body holding one required Boolean, accept, mapped by Moshi.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdCohostBody (
    var accept : Boolean
)
