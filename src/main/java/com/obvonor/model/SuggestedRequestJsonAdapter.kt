/*
 * Reads and writes the SuggestedRequest body as a JSON object with the keys from_contacts and
 * contacts. fromJson walks the object once and matches each key by its index in options. It holds
 * the values in locals and builds the data class only after endObject. toJson writes both keys in
 * a fixed order. from_contacts must be present and non-null, while contacts may be absent or null.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedRequest>() {
  /**
   * Each index here is a branch number in fromJson, so reordering or adding names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from_contacts", "contacts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "from_contacts")

  private val nullableContactsAdapter: JsonAdapter<Contacts?> = moshi.adapter(Contacts::class.java, emptySet(),
      "contacts")

  /**
   * Capacity 38 is the exact length of the result: 21 for the prefix, 16 for the class name and 1
   * for the closing bracket.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SuggestedRequest").append(')') }

  override fun fromJson(reader: JsonReader): SuggestedRequest {
    var from_contacts: Boolean? = null
    var contacts: Contacts? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while a missing key only fails after the loop. A
        // repeated key overwrites the earlier value.
        0 -> from_contacts = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from_contacts",
            "from_contacts", reader)
        1 -> contacts = nullableContactsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestedRequest(
        from_contacts = from_contacts ?: throw Util.missingProperty("from_contacts", "from_contacts", reader),
        contacts = contacts
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuggestedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from_contacts")
    booleanAdapter.toJson(writer, value_.from_contacts)
    writer.name("contacts")
    nullableContactsAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }
}
