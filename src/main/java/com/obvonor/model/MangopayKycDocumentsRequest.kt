/*
 * Wraps a collection of document strings, written under the JSON key documents.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MangopayKycDocumentsRequest(
    val documents: Collection<String>,
)
