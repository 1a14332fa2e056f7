/*
 * Reads and writes MaintenanceMode as a JSON object with the keys platform, enabled and texts.
 * Each value goes to an adapter taken from the Moshi instance at construction. fromJson gathers
 * the fields into nullable locals in any key order and skips unknown keys. It builds the object
 * only after the closing brace, so an explicit null or a missing key both throw. toJson writes the
 * three keys in a fixed order and rejects a null value.
 */
package com.obvonor.repos.maintenance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MaintenanceModeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaintenanceMode>() {
  /**
   * selectName returns the position in this list: 0 is platform, 1 is enabled and 2 is texts. The
   * when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "enabled",
      "texts")

  private val platformAdapter: JsonAdapter<MaintenanceMode.Platform> =
      moshi.adapter<MaintenanceMode.Platform>(MaintenanceMode.Platform::class.java, emptySet(),
      "platform")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), emptySet(), "texts")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MaintenanceMode" + ")"

  override fun fromJson(reader: JsonReader): MaintenanceMode {
    var platform: MaintenanceMode.Platform? = null
    var enabled: Boolean? = null
    var texts: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> platform = platformAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platform", "platform", reader)
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enabled", "enabled", reader)
        2 -> texts = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("texts", "texts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen fails here. For example, {"platform":"web","enabled":true} throws for
    // texts.
    return MaintenanceMode(
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        texts = texts ?: throw Util.missingProperty("texts", "texts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MaintenanceMode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    platformAdapter.toJson(writer, value_.platform)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("texts")
    mapOfStringStringAdapter.toJson(writer, value_.texts)
    writer.endObject()
  }
}
