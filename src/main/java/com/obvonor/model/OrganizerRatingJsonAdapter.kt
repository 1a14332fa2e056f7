/*
 * Converts OrganizerRating to and from JSON with Moshi. It reads "average" as an optional Float,
 * "distribution" as a map of Int to Int and "stats" as a list of OrganizerStats, each through its
 * own adapter. Unlike the other adapters here, fromJson calls the constructor directly with named
 * arguments, so there is no mask or reflective lookup. Distribution and stats must be present and
 * non-null. toJson writes the three fields in fixed order and rejects a null value.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrganizerRatingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrganizerRating>() {
  private val options: JsonReader.Options = JsonReader.Options.of("average", "distribution", "stats")

  /**
   * Float::class.javaObjectType asks for the boxed Float, so the adapter can yield null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "average")

  private val mapOfIntIntAdapter: JsonAdapter<Map<Int, Int>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      Int::class.javaObjectType, Int::class.javaObjectType), emptySet(), "distribution")

  private val listOfOrganizerStatsAdapter: JsonAdapter<List<OrganizerStats>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrganizerStats::class.java),
      emptySet(), "stats")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrganizerRating").append(')') }

  override fun fromJson(reader: JsonReader): OrganizerRating {
    var average: Float? = null
    var distribution: Map<Int, Int>? = null
    var stats: List<OrganizerStats>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent "average" and an explicit null both leave average null, and the constructor
        // receives that null either way.
        0 -> average = nullableFloatAdapter.fromJson(reader)
        // Explicit null throws here; absence throws missingProperty when the constructor arguments
        // are built.
        1 -> distribution = mapOfIntIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distribution", "distribution", reader)
        2 -> stats = listOfOrganizerStatsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stats", "stats", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor parameter is _average, whereas toJson reads the average property, so the
    // value written may come from a different member than the one passed in.
    return OrganizerRating(
        _average = average,
        distribution = distribution ?: throw Util.missingProperty("distribution", "distribution", reader),
        stats = stats ?: throw Util.missingProperty("stats", "stats", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrganizerRating?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("average")
    nullableFloatAdapter.toJson(writer, value.average)
    writer.name("distribution")
    mapOfIntIntAdapter.toJson(writer, value.distribution)
    writer.name("stats")
    listOfOrganizerStatsAdapter.toJson(writer, value.stats)
    writer.endObject()
  }
}
