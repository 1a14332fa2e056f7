/*
 * Reads and writes CrewMemberResponse as a JSON object. Its id, display_name and avatar are
 * required strings, and status is a required list of strings. Parsing fills nullable locals while
 * looping over the keys, so key order in the input does not matter and a repeated key keeps its
 * last value. After the closing brace, each local must be non-null or the read fails naming the
 * property. Writing emits all four keys in declaration order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CrewMemberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrewMemberResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "avatar", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from the parameterized type List<String>, so Moshi supplies a list adapter that reads
   * each element through its String handling.
   */
  private val listOfOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "status")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CrewMemberResponse").append(')') }

  override fun fromJson(reader: JsonReader): CrewMemberResponse {
    var id: String? = null
    var display_name: String? = null
    var avatar: String? = null
    var status: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> display_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display_name",
            "display_name", reader)
        2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
            "avatar", reader)
        // A JSON null for status is rejected here, while an absent status is only caught after
        // endObject. An empty array is accepted as an empty list.
        3 -> status = listOfOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its value must be consumed, or the next selectName would land
          // on the value instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CrewMemberResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        display_name = display_name ?: throw Util.missingProperty("display_name", "display_name", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CrewMemberResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.display_name)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("status")
    listOfOfStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
