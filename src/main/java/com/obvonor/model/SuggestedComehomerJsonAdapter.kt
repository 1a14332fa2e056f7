/*
 * Converts SuggestedComehomer to and from a JSON object with seven keys. Reading matches each name
 * against a fixed option list and decodes the value with one of four adapters built once from the
 * given Moshi. It also records in a bit mask whether kpis appeared. After the object ends, every
 * other field must be present, and the mask chooses between the plain constructor and a cached
 * reflective one that fills the kpis default. Writing emits all seven keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestedComehomerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedComehomer>() {
  /**
   * Order matters: selectName returns a name's index in this list, which picks the matching branch
   * in fromJson, and returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "avatar",
      "why", "location", "status", "kpis")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val userLocationAdapter: JsonAdapter<UserLocation> =
      moshi.adapter(UserLocation::class.java, emptySet(), "location")

  private val userStatusAdapter: JsonAdapter<UserStatus> =
      moshi.adapter(UserStatus::class.java, emptySet(), "status")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "kpis")

  /**
   * Caches the reflective defaults constructor; concurrent first reads may each look it up, and
   * whichever result is stored last is reused.
   */
  @Volatile
  private var constructorRef: Constructor<SuggestedComehomer>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SuggestedComehomer").append(')')
      }

  override fun fromJson(reader: JsonReader): SuggestedComehomer {
    var id: String? = null
    var display_name: String? = null
    var avatar: String? = null
    var why: String? = null
    var location: UserLocation? = null
    var status: UserStatus? = null
    var kpis: List<String>? = null
    // Each set bit marks a defaultable parameter as still absent; only kpis, the parameter at
    // position 6, has a default, so its bit is 0x40.
    var `mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names are skipped along with their value, so extra keys are ignored; a repeated
      // known key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while a missing key is only caught after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          display_name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("display_name", "display_name", reader)
        }
        2 -> {
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
              reader)
        }
        3 -> {
          why = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("why", "why", reader)
        }
        4 -> {
          location = userLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
        }
        5 -> {
          status = userStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        6 -> {
          kpis = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kpis", "kpis",
              reader)
          // kpis has a default value; clear its bit to mark it as present
          `mask0` = `mask0` and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with kpis read, -1 and 0xffffffbf leaves exactly 0xffffffbf, so the direct call
    // runs; without kpis the mask stays -1 and the else branch runs.
    if (`mask0` == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SuggestedComehomer(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          display_name = display_name ?: throw Util.missingProperty("display_name", "display_name",
              reader),
          avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
          why = why ?: throw Util.missingProperty("why", "why", reader),
          location = location ?: throw Util.missingProperty("location", "location", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          kpis = kpis as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<SuggestedComehomer> = this.constructorRef ?:
          SuggestedComehomer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java,
          UserLocation::class.java, UserStatus::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Passes kpis as null with bit 6 still set, so the constructor substitutes emptyList(); the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          display_name ?: throw Util.missingProperty("display_name", "display_name", reader),
          avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
          why ?: throw Util.missingProperty("why", "why", reader),
          location ?: throw Util.missingProperty("location", "location", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          kpis,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SuggestedComehomer?) {
    if (value_ == null) {
      // A null value is refused rather than written as JSON null; callers wanting that need the
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.display_name)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("why")
    stringAdapter.toJson(writer, value_.why)
    writer.name("location")
    userLocationAdapter.toJson(writer, value_.location)
    writer.name("status")
    userStatusAdapter.toJson(writer, value_.status)
    // kpis is always written, even when empty, so the output carries an explicit empty array
    // instead of relying on the default.
    writer.name("kpis")
    listOfStringAdapter.toJson(writer, value_.kpis)
    writer.endObject()
  }
}
