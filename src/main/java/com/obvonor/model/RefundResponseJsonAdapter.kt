/*
 * Converts between a JSON object and RefundResponse using Moshi. fromJson reads each key through a
 * sub-adapter looked up once in the constructor, holds the values in locals and builds the object
 * only after the closing brace. toJson writes all five keys in a fixed order. user and message
 * must be present and non-null; transaction_id, amount_refunded and currency may be absent or
 * null, and then stay null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems")
class RefundResponseJsonAdapter (
  moshi: Moshi
) : JsonAdapter<RefundResponse>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson; any key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "transaction_id",
      "amount_refunded", "currency", "message")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  /**
   * javaObjectType gives the boxed Float, so a JSON null decodes to null instead of failing as the
   * primitive float adapter would.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "amountRefunded")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Capacity 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(")
      append("RefundResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): RefundResponse {
    var user: User? = null
    var transactionId: String? = null
    var nv_amountRefunded: Float? = null
    var currency: String? = null
    var nv_message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the last value read wins, because each branch just overwrites its local.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for user fails here at once; a user key that never appears is
          // caught after endObject by missingProperty.
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        1 -> transactionId = nullableStringAdapter.fromJson(reader)
        2 -> nv_amountRefunded = nullableFloatAdapter.fromJson(reader)
        3 -> currency = nullableStringAdapter.fromJson(reader)
        4 -> {
          nv_message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefundResponse(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        transactionId = transactionId,
        amountRefunded = nv_amountRefunded,
        currency = currency,
        message = nv_message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefundResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("transaction_id")
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.name("amount_refunded")
    nullableFloatAdapter.toJson(writer, value_.amountRefunded)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
