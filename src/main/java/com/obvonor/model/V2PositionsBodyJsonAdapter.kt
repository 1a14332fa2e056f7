/*
 * Reads and writes V2PositionsBody for Moshi. fromJson scans the object once, matching keys by
 * their index in options into nullable locals and skipping unknown ones, then builds the body
 * after the object closes. All three properties are required: a JSON null throws while reading,
 * and an absent key throws at construction. toJson writes device, latitude and longitude in that
 * order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class V2PositionsBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<V2PositionsBody>() {
  /**
   * Indices here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device", "latitude", "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "device")

  /**
   * Shared by latitude and longitude; latitude is just the field name given at lookup.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("V2PositionsBody").append(')')
  }

  override fun fromJson(reader: JsonReader): V2PositionsBody {
    reader.beginObject()

    var device: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
              reader)
        }
        1 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
        }
        2 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: {"device":"a","latitude":1.5} passes the loop but throws missingProperty for
    // longitude here.
    return V2PositionsBody(
        device = device ?: throw Util.missingProperty("device", "device", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: V2PositionsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
