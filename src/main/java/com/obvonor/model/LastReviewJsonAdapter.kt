/*
 * Converts LastReview to and from a JSON object with the keys date, eventDate and ignoreNum,
 * handing each value to a Date or Int adapter obtained from the supplied Moshi instance. fromJson
 * reads keys in any order into locals and builds the object only after the closing brace. toJson
 * always writes all three keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LastReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastReview>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "eventDate",
      "ignoreNum")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "ignoreNum")

  override fun toString(): String = "GeneratedJsonAdapter(LastReview)"

  override fun fromJson(reader: JsonReader): LastReview {
    reader.beginObject()
    var date: Date? = null
    var eventDate: Date? = null
    // Because ignoreNum starts at 0, an absent key yields 0, while an absent date stays null and
    // fails below as a missing property.
    var ignoreNum: Int = 0
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here at once, which is separate from an absent key, which
        // fails only at construction.
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> eventDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventDate",
            "eventDate", reader)
        2 -> ignoreNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ignoreNum",
            "ignoreNum", reader)
      }
    }
    reader.endObject()
    return LastReview(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        eventDate = eventDate ?: throw Util.missingProperty("eventDate", "eventDate", reader),
        ignoreNum = ignoreNum
    )
  }

  override fun toJson(writer: JsonWriter, value_: LastReview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("eventDate")
    dateAdapter.toJson(writer, value_.eventDate)
    writer.name("ignoreNum")
    intAdapter.toJson(writer, value_.ignoreNum)
    writer.endObject()
  }
}
