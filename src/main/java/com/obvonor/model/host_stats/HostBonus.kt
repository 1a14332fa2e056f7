/*
 * Holds required title, image and subtitle strings and a nullable target that has no default.
 */
package com.obvonor.model.host_stats

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostBonus(
    var title: String,
    var image: String,
    var subtitle: String,
    var target: String?
)
