/*
 * Holds a tip target's title, optional image, message and filters; queryFilters turns each filter
 * value into a string inside a FiltersQuery, and is null when filters are absent.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipTargetData(
    var title: String,
    var image: String? = null,
    var message: String? = null,
    var filters: Map<String, Any>? = null,
) {
    val queryFilters: FiltersQuery? = filters?.mapValues { it.value.toString() }
        ?.let { FiltersQuery(HashMap(it)) }
}
