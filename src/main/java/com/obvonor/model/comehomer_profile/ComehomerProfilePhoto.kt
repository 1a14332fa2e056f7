/*
 * Holds a profile photo's required URL, an optional description and a blur flag that defaults to
 * false.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ComehomerProfilePhoto(
    val description: String?,
    val url: String,
    val blur: Boolean = false,
) : java.io.Serializable
