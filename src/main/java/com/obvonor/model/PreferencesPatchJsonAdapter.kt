/*
 * Converts PreferencesPatch to and from a JSON object through Moshi. fromJson matches each key to
 * an index in the options list, hands the value to a child adapter for its type, and clears one
 * bit in a mask for each key it sees. toJson writes all seven properties in a fixed order through
 * the same child adapters. The mask decides between the plain constructor and Kotlin's defaults
 * constructor, which is found by reflection once and then cached in constructorRef.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreferencesPatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreferencesPatch>() {
  @Volatile
  private var constructorRef: Constructor<PreferencesPatch>? = null

  /**
   * The order of these names fixes the indices that selectName returns, so adding or reordering a
   * name must be matched in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("policies", "notification_list",
      "suggestion", "events_privacy", "event_subjects", "event_sizes", "event_lines")

  private val nullablePoliciesAdapter: JsonAdapter<Policies?> =
      moshi.adapter<Policies?>(Policies::class.java, emptySet(), "policies")

  /**
   * One adapter serves all four List<String> properties. The last argument only names the property
   * that Moshi uses in error messages.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "notification_list")

  private val nullableUserSuggestionPrivacyOptionAdapter: JsonAdapter<UserSuggestionPrivacyOption?>
      = moshi.adapter<UserSuggestionPrivacyOption?>(UserSuggestionPrivacyOption::class.java,
      emptySet(), "suggestion")

  private val nullableEventsPrivacyOptionAdapter: JsonAdapter<EventsPrivacyOption?> =
      moshi.adapter<EventsPrivacyOption?>(EventsPrivacyOption::class.java, emptySet(),
      "eventsPrivacy")

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("PreferencesPatch").append(')')
  }

  override fun fromJson(reader: JsonReader): PreferencesPatch {
    // Each bit still set marks a parameter that was absent and takes its default.
    var mask0 = -1
    var policies: Policies? = null
    var notificationList: List<String>? = null
    var suggestion: UserSuggestionPrivacyOption? = null
    var eventsPrivacy: EventsPrivacyOption? = null
    var eventSubjects: List<String>? = null
    var eventSizes: List<String>? = null
    var eventLines: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          policies = nullablePoliciesAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so it counts as present rather than as
          // absent.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          notificationList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          suggestion = nullableUserSuggestionPrivacyOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          eventsPrivacy = nullableEventsPrivacyOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          eventSubjects = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          eventSizes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          eventLines = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped so the reader moves on to the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x7f covers the seven parameter bits, so the mask equals ~0x7f only when every key appeared.
    // For example, if only policies and suggestion appear, mask0 is -1 with 0x1 and 0x4 cleared,
    // which is ~0x5, and the else branch runs.
    if (mask0 == 0x7f.inv()) {
      // All parameters were present.
      return PreferencesPatch(
          policies = policies,
          notification_list = notificationList,
          suggestion = suggestion,
          eventsPrivacy = eventsPrivacy,
          eventSubjects = eventSubjects,
          eventSizes = eventSizes,
          eventLines = eventLines
      )
    } else {
      // Use the synthetic defaults constructor for the missing parameters.
      val localConstructor: Constructor<PreferencesPatch> = this.constructorRef
          ?: PreferencesPatch::class.java.getDeclaredConstructor(Policies::class.java,
          List::class.java, UserSuggestionPrivacyOption::class.java, EventsPrivacyOption::class.java,
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the seven values, then mask0, whose set bits tell Kotlin which arguments
      // to replace with their defaults, then the null marker. For an absent key, the null passed
      // here is ignored.
      return localConstructor.newInstance(
          policies,
          notificationList,
          suggestion,
          eventsPrivacy,
          eventSubjects,
          eventSizes,
          eventLines,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PreferencesPatch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to their child adapters. Whether their keys appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("policies")
    nullablePoliciesAdapter.toJson(writer, value_.policies)
    writer.name("notification_list")
    nullableListOfStringAdapter.toJson(writer, value_.notification_list)
    writer.name("suggestion")
    nullableUserSuggestionPrivacyOptionAdapter.toJson(writer, value_.suggestion)
    writer.name("events_privacy")
    nullableEventsPrivacyOptionAdapter.toJson(writer, value_.eventsPrivacy)
    writer.name("event_subjects")
    nullableListOfStringAdapter.toJson(writer, value_.eventSubjects)
    writer.name("event_sizes")
    nullableListOfStringAdapter.toJson(writer, value_.eventSizes)
    writer.name("event_lines")
    nullableListOfStringAdapter.toJson(writer, value_.eventLines)
    writer.endObject()
  }
}
