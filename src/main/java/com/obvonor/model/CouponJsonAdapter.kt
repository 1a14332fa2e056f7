/*
 * Reads and writes Coupon as a JSON object with code, discount and currency. Parsing collects each
 * field into a nullable local while streaming the object, then builds the Coupon once all keys are
 * read. Writing emits the three keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CouponJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Coupon>() {
  /**
   * These positions are the indices selectName returns, 0 code, 1 discount, 2 currency, so
   * reordering this list means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "discount", "currency")

  /**
   * This single string adapter serves both code and currency; the name code is used only in its
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "discount")

  public override fun fromJson(reader: JsonReader): Coupon {
    var code: String? = null
    var discount: Float? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code", "code", reader)
        1 -> discount = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("discount", "discount", reader)
        2 -> currency = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currency", "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject has consumed the whole object; for example, JSON with
    // code and discount but no currency throws missingProperty for currency.
    return Coupon(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Coupon?) {
    if (value_ == null) {
      // Non-null only; callers wanting JSON null must wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("discount")
    floatAdapter.toJson(writer, value_.discount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  /**
   * Capacity 28 is the exact length of GeneratedJsonAdapter(Coupon).
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Coupon").append(')') }
}
