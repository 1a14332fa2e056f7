/*
 * Verification record holding an optional phone date and an optional full name.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(
  generateAdapter = true
)
data class Verification(
  val phone: Date?,
  val full_name: FullName?
)
