/*
 * Holds a required url string and an optional error, read through CanApplyJsonAdapter.
 */
package com.obvonor.repos

import com.obvonor.network.ErrorMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanApply(var url: String, var error: ErrorMessage?)
