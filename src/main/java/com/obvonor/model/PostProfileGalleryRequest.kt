/*
 * Holds one photo string for a gallery upload request.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostProfileGalleryRequest(
    val photo: String
)
