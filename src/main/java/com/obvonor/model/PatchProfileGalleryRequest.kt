/*
 * Request body holding one required, non-null list of image strings.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchProfileGalleryRequest(
    val images: List<String>,
)
