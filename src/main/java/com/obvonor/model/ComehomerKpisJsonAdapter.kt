/*
 * Reads and writes ComehomerKpis as a JSON object with the integer keys followers, events and
 * people. fromJson clears one mask bit for each key it sees. When all three keys appear, it calls
 * the constructor directly. Otherwise it uses a cached reflective defaults constructor, so absent
 * counters take the class's own defaults.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComehomerKpisJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ComehomerKpis>() {
  private val options: JsonReader.Options = JsonReader.Options.of("followers", "events", "people")

  /**
   * One non-null Int adapter serves all three fields, so a JSON null for any of them throws
   * unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "followers")

  @Volatile
  private var constructorRef: Constructor<ComehomerKpis>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ComehomerKpis").append(')') }

  override fun fromJson(reader: JsonReader): ComehomerKpis {
    // These zeros are only placeholders; when a key is missing its mask bit stays set and the
    // defaults constructor substitutes the declared default.
    var followers: Int? = 0
    var events: Int? = 0
    var people: Int? = 0
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          followers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers",
              "followers", reader)
          // Clears bit 0, the position of followers among the constructor parameters.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          events = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events",
              reader)
          // Clears bit 1 for events.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          people = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("people", "people",
              reader)
          // Clears bit 2 for people.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0, 1 and 2 of -1 gives 0xfffffff8; JSON with only "followers" and "events"
    // leaves the mask at 0xfffffffb and takes the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ComehomerKpis(
          followers = followers!!,
          events = events!!,
          people = people!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      val localConstructor: Constructor<ComehomerKpis> = this.constructorRef ?:
          ComehomerKpis::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          followers,
          events,
          people,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ComehomerKpis?) {
    // Null values are rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followers")
    intAdapter.toJson(writer, value_.followers)
    writer.name("events")
    intAdapter.toJson(writer, value_.events)
    writer.name("people")
    intAdapter.toJson(writer, value_.people)
    writer.endObject()
  }
}
