/*
 * Reads and writes CompactEvent objects as JSON objects with thirteen fixed keys, handing each
 * field to a Moshi adapter obtained once in the constructor. fromJson walks the object and matches
 * names against the options table by index. It stores each value in a local and records whether
 * location and languages were present in a bit mask. It then looks up CompactEvent's
 * defaults-aware constructor by reflection, caches it, and passes it the locals plus the mask so
 * that absent optional fields take their declared defaults. toJson writes every field back in the
 * same fixed key order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class CompactEventJsonAdapter(moshi: Moshi) : JsonAdapter<CompactEvent>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson, so reordering
   * or inserting a name shifts every branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "organizer",
      "dates",
      "ages",
      "covers",
      "categories",
      "location",
      "languages",
      "status",
      "cover_version",
      "followers",
      "attributes")

  /**
   * Shared by both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val compactOrganizerAdapter: JsonAdapter<CompactOrganizer> =
      moshi.adapter(CompactOrganizer::class.java, emptySet(), "organizer")

  private val datesAdapter: JsonAdapter<Dates> = moshi.adapter(Dates::class.java, emptySet(),
      "dates")

  private val ageRangeAdapter: JsonAdapter<AgeRange> = moshi.adapter(AgeRange::class.java,
      emptySet(), "ages")

  /**
   * Reused for both covers and languages.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "covers")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
          emptySet(), "categories")

  private val nullableOrganizerLocationAdapter: JsonAdapter<OrganizerLocation?> =
      moshi.adapter(OrganizerLocation::class.java, emptySet(), "location")

  /**
   * Primitive Int adapter shared by status, cover_version and followers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val eventAttributesAdapter: JsonAdapter<EventAttributes> =
      moshi.adapter(EventAttributes::class.java, emptySet(), "attributes")

  /**
   * Filled on the first fromJson call; concurrent first calls may each look the constructor up,
   * and whichever value is written last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CompactEvent>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CompactEvent").append(')')
  }

  /**
   * A required key that never appears raises missingProperty after the loop, while an explicit
   * JSON null for any key other than location raises unexpectedNull at once; a repeated key simply
   * overwrites the earlier local.
   */
  override fun fromJson(reader: JsonReader): CompactEvent {
    var id: String? = null
    var title: String? = null
    var organizer: CompactOrganizer? = null
    var dates: Dates? = null
    var ages: AgeRange? = null
    var covers: List<String>? = null
    var categories: List<Int>? = null
    var location: OrganizerLocation? = null
    var languages: List<String>? = null
    var status: Int? = null
    var cover_version: Int? = null
    var followers: Int? = null
    var attributes: EventAttributes? = null
    // Starts with every bit set, so every defaultable parameter takes its default; bit n stands
    // for constructor parameter n, counting from zero.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not listed there, which is
      // then discarded together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          organizer = compactOrganizerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "organizer", "organizer", reader)
        }
        3 -> {
          dates = datesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dates", "dates",
              reader)
        }
        4 -> {
          ages = ageRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ages", "ages",
              reader)
        }
        5 -> {
          covers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("covers",
              "covers", reader)
        }
        6 -> {
          categories = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
              "categories", reader)
        }
        7 -> {
          // Clearing the bit marks the property as present, so its default is not applied.
          location = nullableOrganizerLocationAdapter.fromJson(reader)
          // location is parameter 7, so 0xffffff7f clears bit 7 (value 128); starting from -1 the
          // mask becomes 0xffffff7f.
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          languages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages",
              "languages", reader)
          // languages is parameter 8 (bit value 256); with both optional keys present the mask
          // ends as 0xfffffe7f, and when languages is absent its local stays null and the default
          // is used.
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        10 -> {
          cover_version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover_version",
              "cover_version", reader)
        }
        11 -> {
          followers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers",
              "followers", reader)
        }
        12 -> {
          attributes = eventAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "attributes", "attributes", reader)
        }
      }
    }
    reader.endObject()
    // The parameter types are the thirteen property types followed by the Int mask and the marker
    // type, matching the argument order of newInstance below.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CompactEvent> = this.constructorRef ?:
        CompactEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        CompactOrganizer::class.java, Dates::class.java, AgeRange::class.java, List::class.java,
        List::class.java, OrganizerLocation::class.java, List::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, EventAttributes::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // location and languages may still be null here, and the trailing null fills the marker slot;
    // every other field must have been read or the thrown exception names the missing key.
    return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
        title ?: throw Util.missingProperty("title", "title", reader), organizer ?:
        throw Util.missingProperty("organizer", "organizer", reader), dates ?:
        throw Util.missingProperty("dates", "dates", reader), ages ?: throw Util.missingProperty(
        "ages", "ages", reader), covers ?: throw Util.missingProperty("covers", "covers", reader),
        categories ?: throw Util.missingProperty("categories", "categories", reader), location, 
        languages, status ?: throw Util.missingProperty("status", "status", reader),
        cover_version ?: throw Util.missingProperty("cover_version", "cover_version", reader),
        followers ?: throw Util.missingProperty("followers", "followers", reader), attributes ?:
        throw Util.missingProperty("attributes", "attributes", reader), mask, null)
  }

  override fun toJson(writer: JsonWriter, value: CompactEvent?) {
    // Only non-null values are accepted; callers needing null output must wrap this adapter, as
    // the message says.
    if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all thirteen keys unconditionally in options order, so optional fields appear even
    // when they hold defaults, and a null location is passed to the nullable adapter.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("organizer")
    compactOrganizerAdapter.toJson(writer, value.organizer)
    writer.name("dates")
    datesAdapter.toJson(writer, value.dates)
    writer.name("ages")
    ageRangeAdapter.toJson(writer, value.ages)
    writer.name("covers")
    listOfStringAdapter.toJson(writer, value.covers)
    writer.name("categories")
    listOfIntAdapter.toJson(writer, value.categories)
    writer.name("location")
    nullableOrganizerLocationAdapter.toJson(writer, value.location)
    writer.name("languages")
    listOfStringAdapter.toJson(writer, value.languages)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("cover_version")
    intAdapter.toJson(writer, value.cover_version)
    writer.name("followers")
    intAdapter.toJson(writer, value.followers)
    writer.name("attributes")
    eventAttributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
