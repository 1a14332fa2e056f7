/*
 * Pairs a filter id with an untyped value. The three accessors use as? casts and return null when
 * the value is not a Boolean, a String or a List.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreselectedValue(
  val filter_id: String,
  val filter_value: Any
) {
  val booleanValue: Boolean?
    get() = filter_value as? Boolean

  val stringValue: String?
    get() = filter_value as? String

  @Suppress("UNCHECKED_CAST") val listValue: List<String>?
    get() = filter_value as? List<String>
}
