/*
 * Converts LastTransaction to and from a JSON object whose keys match the property names, handing
 * each value to a Float, String or nullable Boolean adapter obtained from Moshi. fromJson collects
 * keys in any order into nullable locals and skips unknown keys. It builds the object after the
 * closing brace. toJson always writes all six keys, including a null is_first_purchase.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastTransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastTransaction>() {
  /**
   * The index of each name here is what selectName returns, so the order must agree with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("obvonor_fee", "currency", "id",
      "payment_fee", "revenue", "is_first_purchase")

  /**
   * One Float adapter serves obvonor_fee, payment_fee and revenue, and one String adapter serves
   * both currency and id.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "obvonor_fee")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_first_purchase")

  override fun toString(): String = "GeneratedJsonAdapter(LastTransaction)"

  override fun fromJson(reader: JsonReader): LastTransaction {
    reader.beginObject()
    var obvonor_fee: Float? = null
    var currency: String? = null
    var id: String? = null
    var payment_fee: Float? = null
    var revenue: Float? = null
    var is_first_purchase: Boolean? = null
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field throws unexpectedNull immediately, while an absent key
        // throws missingProperty only when the object is built.
        0 -> obvonor_fee = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("obvonor_fee", "obvonor_fee", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> payment_fee = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payment_fee", "payment_fee", reader)
        4 -> revenue = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revenue",
            "revenue", reader)
        // There is no null check here, so an explicit null and an absent key both leave
        // is_first_purchase null.
        5 -> is_first_purchase = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return LastTransaction(
        obvonor_fee = obvonor_fee ?: throw Util.missingProperty("obvonor_fee", "obvonor_fee",
            reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        payment_fee = payment_fee ?: throw Util.missingProperty("payment_fee", "payment_fee",
            reader),
        revenue = revenue ?: throw Util.missingProperty("revenue", "revenue", reader),
        is_first_purchase = is_first_purchase
    )
  }

  override fun toJson(writer: JsonWriter, value_: LastTransaction?) {
    // A null value is refused here; writing a JSON null requires wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("obvonor_fee")
    floatAdapter.toJson(writer, value_.obvonor_fee)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("payment_fee")
    floatAdapter.toJson(writer, value_.payment_fee)
    writer.name("revenue")
    floatAdapter.toJson(writer, value_.revenue)
    writer.name("is_first_purchase")
    nullableBooleanAdapter.toJson(writer, value_.is_first_purchase)
    writer.endObject()
  }
}
