/*
 * Converts CreditLogItem values to and from JSON objects with the keys type, description, amount,
 * date, expires_at and currency. Each value goes through an adapter that is looked up once from
 * the Moshi instance when this adapter is built. Reading gathers fields in any order into nullable
 * locals and builds the item only after the object closes, so a missing required key is caught at
 * the end. Writing emits all six keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class CreditLogItemJsonAdapter(moshi: Moshi) : JsonAdapter<CreditLogItem>() {
  /**
   * The key order here fixes the indices matched in fromJson, so reordering this list without the
   * when branches mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "description", "amount",
      "date", "expires_at", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "amount")

  /**
   * Both Date lookups need a Date adapter registered on the Moshi instance, because Moshi has none
   * built in, and building this adapter fails without one.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "expires_at")

  override fun toString(): String = "GeneratedJsonAdapter(CreditLogItem)"

  override fun fromJson(reader: JsonReader): CreditLogItem {
    var type: String? = null
    var description: String? = null
    var amount: Float? = null
    var date: Date? = null
    var expires_at: Date? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        3 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        // Only expires_at accepts a JSON null, and a missing key also leaves it null.
        4 -> expires_at = nullableDateAdapter.fromJson(reader)
        5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required locals still null here were absent from the JSON; for example, an object lacking
    // currency throws missingProperty for it.
    return CreditLogItem(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        expires_at = expires_at,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditLogItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("expires_at")
    nullableDateAdapter.toJson(writer, value_.expires_at)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
