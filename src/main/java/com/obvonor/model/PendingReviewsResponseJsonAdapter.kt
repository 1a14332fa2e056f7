/*
 * Converts PendingReviewsResponse, which has a required events list and an optional title. Because
 * title has a default in the class, fromJson records in a bit mask whether the title key appeared.
 * It then builds the object through Kotlin's default-argument constructor, found once by
 * reflection and cached. That constructor uses the declared default for each defaulted parameter
 * whose bit is still set.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PendingReviewsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingReviewsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events", "title")

  private val listOfOfExperienceAdapter: JsonAdapter<List<Experience>> = moshi.adapter(Types.newParameterizedType(List::class.java, Experience::class.java), emptySet(),
      "events")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<PendingReviewsResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PendingReviewsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PendingReviewsResponse {
    var events: List<Experience>? = null
    var title: String? = null
    // -1 sets every bit, so all defaulted parameters use their defaults until a key clears its
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> events = listOfOfExperienceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
            "events", reader)
        1 -> {
          // Clearing bit 1 with 0xfffffffd turns mask0 into -3, so even an explicit JSON null is
          // passed as title. An absent title leaves the mask at -1, and the declared default
          // applies.
          title = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<PendingReviewsResponse> = this.constructorRef ?: PendingReviewsResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        events ?: throw Util.missingProperty("events", "events", reader),
        title,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingReviewsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    listOfOfExperienceAdapter.toJson(writer, value_.events)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
