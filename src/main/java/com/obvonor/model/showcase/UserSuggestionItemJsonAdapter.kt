/*
 * Converts UserSuggestionItem to and from a JSON object with seven keys that match its properties.
 * The adapter for each property type is resolved from Moshi once, when this adapter is built.
 * fromJson reads the object's keys into nullable locals and fails at once on an explicit null for
 * a required field. After endObject it fails on any required field that never appeared, while
 * rating and people accept either null or absence. toJson writes every key in the order of the
 * options list.
 */
package com.obvonor.model.showcase

import com.obvonor.model.BaseComehomer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class UserSuggestionItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSuggestionItem>() {
  /**
   * Positions here are the indices that the when in fromJson matches; reordering one without the
   * other sends values to the wrong fields. For example, "people" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nextEventsCount", "description",
      "rating", "target", "people", "comehomer", "backgroundTint")

  /**
   * This adapter is looked up with the primitive int type, while people below uses the boxed type
   * so that it can hold null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "nextEventsCount")

  /**
   * Shared by description and target, which are both required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rating")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "people")

  private val baseComehomerAdapter: JsonAdapter<BaseComehomer> =
      moshi.adapter(BaseComehomer::class.java, emptySet(), "comehomer")

  private val showCaseBadgeTintAdapter: JsonAdapter<ShowCaseBadgeTint> =
      moshi.adapter(ShowCaseBadgeTint::class.java, emptySet(), "backgroundTint")

  public override fun toString(): String = "GeneratedJsonAdapter(UserSuggestionItem)"

  public override fun fromJson(reader: JsonReader): UserSuggestionItem {
    var nextEventsCount: Int? = null
    var description: String? = null
    var rating: Float? = null
    var target: String? = null
    var people: Int? = null
    var comehomer: BaseComehomer? = null
    var backgroundTint: ShowCaseBadgeTint? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value of "nextEventsCount": null fails here with the property name and reader path
        // instead of defaulting to 0.
        0 -> nextEventsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextEventsCount",
            "nextEventsCount", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // rating and people stay null both when the key is absent and when the value is JSON null,
        // so the result cannot tell those two cases apart.
        2 -> rating = nullableFloatAdapter.fromJson(reader)
        3 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
            reader)
        4 -> people = nullableIntAdapter.fromJson(reader)
        5 -> comehomer = baseComehomerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comehomer",
            "comehomer", reader)
        6 -> backgroundTint = showCaseBadgeTintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundTint",
            "backgroundTint", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is reported here; if both description and target are
    // missing, description is reported, because the arguments are checked in order.
    return UserSuggestionItem(
        nextEventsCount = nextEventsCount ?: throw Util.missingProperty("nextEventsCount",
            "nextEventsCount", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        rating = rating,
        target = target ?: throw Util.missingProperty("target", "target", reader),
        people = people,
        comehomer = comehomer ?: throw Util.missingProperty("comehomer", "comehomer", reader),
        backgroundTint = backgroundTint ?: throw Util.missingProperty("backgroundTint",
            "backgroundTint", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSuggestionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including rating and people when they are null, which pass through
    // their nullable adapters.
    writer.beginObject()
    writer.name("nextEventsCount")
    intAdapter.toJson(writer, value_.nextEventsCount)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("rating")
    nullableFloatAdapter.toJson(writer, value_.rating)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("people")
    nullableIntAdapter.toJson(writer, value_.people)
    writer.name("comehomer")
    baseComehomerAdapter.toJson(writer, value_.comehomer)
    writer.name("backgroundTint")
    showCaseBadgeTintAdapter.toJson(writer, value_.backgroundTint)
    writer.endObject()
  }
}
