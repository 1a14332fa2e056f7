/*
 * Converts CouponCheckResponse to and from a JSON object with the keys currency and amount.
 * fromJson reads the object key by key, hands each value to the string or float adapter, and
 * builds the response only after the object closes. toJson writes both keys in a fixed order. Both
 * value adapters are taken from the Moshi instance passed in.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CouponCheckResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponCheckResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * javaPrimitiveType selects the primitive float type, so Moshi supplies its primitive float
   * adapter.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): CouponCheckResponse {
    var currency: String? = null
    var amount: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> currency = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currency", "currency", reader)
        1 -> amount = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty, while an
    // explicit JSON null was already rejected by unexpectedNull.
    return CouponCheckResponse(
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CouponCheckResponse?) {
    if (value_ == null) {
      // Only non-null values are written here; a null response needs nullSafe() to become JSON
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length of GeneratedJsonAdapter(CouponCheckResponse).
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CouponCheckResponse").append(')') }
}
