/*
 * Reads and writes BaseComehomer as a JSON object with Moshi. fromJson scans the keys once,
 * matching each against options by position and filling one local per property. After the object
 * ends, it checks the required properties and builds the value. toJson writes all five keys in a
 * fixed order, using delegate adapters taken from the given Moshi instance.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseComehomerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseComehomer>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for id
   * through 4 for attributes, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar", "display_name", "status", "attributes")

  /**
   * One String adapter serves id, avatar and display_name. The last argument only names the
   * property in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableUserStatusAdapter: JsonAdapter<UserStatus?> = moshi.adapter(UserStatus::class.java, emptySet(),
      "status")

  private val nullableComehomerAttributesAdapter: JsonAdapter<ComehomerAttributes?> = moshi.adapter(ComehomerAttributes::class.java, emptySet(),
      "attributes")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BaseComehomer").append(')') }

  override fun fromJson(reader: JsonReader): BaseComehomer {
    var id: String? = null
    var avatar: String? = null
    var display_name: String? = null
    var status: UserStatus? = null
    var attributes: ComehomerAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here with unexpectedNull, while an absent key fails
        // later with missingProperty. A repeated key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
            "avatar", reader)
        2 -> display_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display_name",
            "display_name", reader)
        // Nullable properties accept both JSON null and absence, and either one leaves the local
        // null.
        3 -> status = nullableUserStatusAdapter.fromJson(reader)
        4 -> attributes = nullableComehomerAttributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseComehomer(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        display_name = display_name ?: throw Util.missingProperty("display_name", "display_name", reader),
        status = status,
        attributes = attributes
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseComehomer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.display_name)
    writer.name("status")
    nullableUserStatusAdapter.toJson(writer, value_.status)
    writer.name("attributes")
    nullableComehomerAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
