package com.obvonor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * Data class for the "pay" request body
 */
@JsonClass(generateAdapter = true)
data class PayRequest(
  val paymentMethodType: MangopayPaymentMethodType,
  val transactionToken: String,
  @Json(name = "redirectUrl")
  val `3DSRedirectUrl`: String,
  val browserInfo: JSONObject,
  /**
   * The `id` of the stored card
   */
  val cardId: String? = null,
  @Json(name = "googlePaymentData")
  val googlePayPaymentData: String? = null,
  val country: String? = null
)
