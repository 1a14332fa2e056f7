/*
 * A person's name as required first_name and last_name strings, both non-null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullName(val first_name: String, val last_name: String)
