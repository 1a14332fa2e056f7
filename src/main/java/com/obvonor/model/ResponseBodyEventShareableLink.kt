/*
 * Wraps one required link string, mapped by ResponseBodyEventShareableLinkJsonAdapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseBodyEventShareableLink(val link: String)
