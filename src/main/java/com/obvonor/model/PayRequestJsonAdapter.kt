/*
 * Converts PayRequest objects to and from JSON, mapping the property 3DSRedirectUrl to the key
 * redirectUrl and googlePayPaymentData to googlePaymentData. fromJson treats the first four keys
 * as required: it rejects explicit nulls as they are read and absent keys when the object is
 * built. Only the three optional keys are tracked in a bit mask. When all of them were present it
 * calls the constructor directly; otherwise it uses a cached default-arguments constructor so the
 * missing ones take their declared null defaults. toJson writes all seven keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.json.JSONObject

class PayRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayRequest>() {
  /**
   * Positions in this list are the branch numbers in fromJson, so reordering names requires
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodType",
      "transactionToken", "redirectUrl", "browserInfo", "cardId", "googlePaymentData", "country")

  private val mangopayPaymentMethodTypeAdapter: JsonAdapter<MangopayPaymentMethodType> =
      moshi.adapter(MangopayPaymentMethodType::class.java, emptySet(), "paymentMethodType")

  /**
   * Non-null String adapter shared by transactionToken and redirectUrl; a JSON null read through
   * it comes back as null, which the branches turn into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transactionToken")

  private val jSONObjectAdapter: JsonAdapter<JSONObject> = moshi.adapter(JSONObject::class.java,
      emptySet(), "browserInfo")

  /**
   * Shared by all three optional string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardId")

  /**
   * 32 is the exact length of GeneratedJsonAdapter(PayRequest).
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PayRequest").append(')') }

  @Volatile
  private var constructorRef: Constructor<PayRequest>? = null

  public override fun fromJson(reader: JsonReader): PayRequest {
    var paymentMethodType: MangopayPaymentMethodType? = null
    var transactionToken: String? = null
    var redirectUrl: String? = null
    var browserInfo: JSONObject? = null
    var cardId: String? = null
    var googlePaymentData: String? = null
    var country: String? = null
    // Only bits 4 to 6 are ever cleared, for cardId, googlePaymentData and country. The required
    // keys leave their bits set because their parameters have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentMethodType = mangopayPaymentMethodTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("paymentMethodType", "paymentMethodType", reader)
        }
        1 -> transactionToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionToken", "transactionToken", reader)
        // The error names the property as _3DSRedirectUrl alongside the JSON key redirectUrl.
        2 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("_3DSRedirectUrl", "redirectUrl", reader)
        3 -> browserInfo = jSONObjectAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("browserInfo", "browserInfo", reader)
        4 -> {
          cardId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          googlePaymentData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF8F is -1 with bits 4, 5 and 6 cleared. For example, JSON carrying the required keys
    // plus only cardId leaves 0xFFFFFFEF, so the reflective path fills googlePayPaymentData and
    // country with their null defaults.
    if (mask0 == 0xFFFFFF8F.toInt()) {
      // A required key that never appeared is still null here and raises a missing-property error
      // instead of reaching the constructor.
      return PayRequest(
          paymentMethodType = paymentMethodType ?: throw
              Util.missingProperty("paymentMethodType", "paymentMethodType", reader),
          transactionToken = transactionToken ?: throw
              Util.missingProperty("transactionToken", "transactionToken", reader),
          `3DSRedirectUrl` = redirectUrl ?: throw
              Util.missingProperty("_3DSRedirectUrl", "redirectUrl", reader),
          browserInfo = browserInfo ?: throw
              Util.missingProperty("browserInfo", "browserInfo", reader),
          cardId = cardId,
          googlePayPaymentData = googlePaymentData,
          country = country
      )
    } else {
      // Parameter types must match PayRequest's primary constructor in order, followed by the int
      // mask and the default-constructor marker; the result is cached for later calls.
      val localConstructor: Constructor<PayRequest> = this.constructorRef ?:
          PayRequest::class.java.getDeclaredConstructor(MangopayPaymentMethodType::class.java,
          String::class.java, String::class.java, JSONObject::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required values are checked again here because this path runs whenever any optional key is
      // absent.
      return localConstructor.newInstance(
          paymentMethodType ?: throw Util.missingProperty("paymentMethodType",
              "paymentMethodType", reader),
          transactionToken ?: throw Util.missingProperty("transactionToken", "transactionToken",
              reader),
          redirectUrl ?: throw Util.missingProperty("_3DSRedirectUrl", "redirectUrl", reader),
          browserInfo ?: throw Util.missingProperty("browserInfo", "browserInfo", reader),
          cardId,
          googlePaymentData,
          country,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PayRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodType")
    mangopayPaymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
    writer.name("transactionToken")
    stringAdapter.toJson(writer, value.transactionToken)
    writer.name("redirectUrl")
    // Written under redirectUrl, so the output reads back through fromJson.
    stringAdapter.toJson(writer, value.`3DSRedirectUrl`)
    writer.name("browserInfo")
    jSONObjectAdapter.toJson(writer, value.browserInfo)
    writer.name("cardId")
    nullableStringAdapter.toJson(writer, value.cardId)
    writer.name("googlePaymentData")
    nullableStringAdapter.toJson(writer, value.googlePayPaymentData)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
