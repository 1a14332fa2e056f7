/*
 * Payout details adding account_number and sort_code to the overridden PayoutData fields; Moshi
 * generates the adapter, reading and writing postalCode under the name zip_code.
 */
package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UkGbpPayout(

  override var payout_method_id: String? = null,

  override val account_type: PayoutAccountType,

  override val name: String?,

  override val surname: String?,

  override val country: String?,

  override var address: String,

  @Json(name = "zip_code")
  override val postalCode: String?,

  override val city: String?,

  val account_number: String,

  val sort_code: String

) : PayoutData()
