/*
 * Content shown for a tip: title, message and images are required, target and ratio are optional,
 * and style defaults to blue.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipDescriptor(
    val title: String,
    val message: String,
    val target: String?,
    val style: TipColor? = TipColor.blue,
    val images: Images,
    val ratio: Float?,
    var targetData: TipTargetData? = null
)
