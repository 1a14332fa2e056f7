/*
 * Converts Contacts to and from a JSON object holding two string arrays, emails and numbers.
 * fromJson reads keys in any order, skips unknown ones, and builds Contacts only if both arrays
 * appeared with non-null values. toJson writes both keys, emails first.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContactsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Contacts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emails", "numbers")

  /**
   * One List<String> adapter is shared by both properties; the Moshi instance's String adapter
   * decodes its elements.
   */
  private val listOfOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "emails")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Contacts").append(')') }

  override fun fromJson(reader: JsonReader): Contacts {
    var emails: List<String>? = null
    var numbers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emails = listOfOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emails",
            "emails", reader)
        // An empty array is accepted and yields an empty list; only null or absence is rejected.
        1 -> numbers = listOfOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers",
            "numbers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Contacts(
        emails = emails ?: throw Util.missingProperty("emails", "emails", reader),
        numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Contacts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emails")
    listOfOfStringAdapter.toJson(writer, value_.emails)
    writer.name("numbers")
    listOfOfStringAdapter.toJson(writer, value_.numbers)
    writer.endObject()
  }
}
