/*
 * Holds an age span, min and max, plus a ModelRange; Java-serializable.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AgeRange(
        val min: Int,
        val max: Int,
        var range: ModelRange
) : Serializable
