/*
 * Converts Preferences to and from JSON with Moshi, mapping nine keys to constructor parameters by
 * index in a prebuilt options table. Reading stores each value in a local and clears one bit of
 * mask0 for each defaulted parameter it sees. After the object ends, the mask decides between the
 * plain constructor and Kotlin's synthetic defaults constructor, which is looked up reflectively
 * once and cached. Writing always emits all nine keys in the same order, and the three string-list
 * fields share one adapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class PreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<Preferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("policies", "verification",
      "notification_list", "suggestion", "events_privacy", "need_survey", "event_subjects",
      "event_sizes", "event_lines")

  private val nullablePoliciesAdapter: JsonAdapter<Policies?> = moshi.adapter(Policies::class.java,
      emptySet(), "policies")

  private val nullableVerificationAdapter: JsonAdapter<Verification?> =
      moshi.adapter(Verification::class.java, emptySet(), "verification")

  private val nullableListOfNotificationItemAdapter: JsonAdapter<List<NotificationItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationItem::class.java),
      emptySet(), "notification_list")

  private val nullableUserSuggestionPrivacyOptionAdapter:
      JsonAdapter<UserSuggestionPrivacyOption?> =
      moshi.adapter(UserSuggestionPrivacyOption::class.java, emptySet(), "suggestion")

  private val eventsPrivacyOptionAdapter: JsonAdapter<EventsPrivacyOption> =
      moshi.adapter(EventsPrivacyOption::class.java, emptySet(), "eventsPrivacy")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPendingSurvey")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "eventSubjects")

  @Volatile
  private var constructorRef: Constructor<Preferences>? = null

  override fun fromJson(reader: JsonReader): Preferences {
    // Starts with every bit set; bit i stands for constructor parameter i and is cleared once that
    // key has been read. A bit left set tells the synthetic constructor to use that parameter's
    // default. Bit 0 (policies) is never cleared.
    var mask0 = -1
    var policies: Policies? = null
    var verification: Verification? = null
    var notification_list: List<NotificationItem>? = null
    var suggestion: UserSuggestionPrivacyOption? = null
    var eventsPrivacy: EventsPrivacyOption? = null
    var hasPendingSurvey: Boolean? = null
    var eventSubjects: List<String>? = null
    var eventSizes: List<String>? = null
    var eventLines: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // policies is not tracked in the mask; if the key is absent, it simply stays null.
        0 -> policies = nullablePoliciesAdapter.fromJson(reader)
        1 -> {
          verification = nullableVerificationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          notification_list = nullableListOfNotificationItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          suggestion = nullableUserSuggestionPrivacyOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit null for events_privacy is rejected even though the property has a
          // default; only an absent key yields EventsPrivacyOption.None.
          eventsPrivacy = eventsPrivacyOptionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("eventsPrivacy", "events_privacy", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          hasPendingSurvey = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // Keys 6, 7 and 8 reuse one list adapter and differ only in which local and which mask
          // bit they update; for example, event_sizes clears bit 7 (0x80).
          eventSubjects = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          eventSizes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          eventLines = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe01 is -1 with bits 1 to 8 cleared, meaning every defaulted key was present. For
    // example, JSON with only policies and events_privacy leaves mask0 at 0xffffffef, which
    // differs, so the defaults path runs. On the direct path, eventsPrivacy!! cannot fail, since
    // bit 4 is cleared only after a non-null assignment.
    if (mask0 == 0xfffffe01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Preferences(
          policies = policies,
          verification = verification,
          notification_list = notification_list,
          suggestion = suggestion,
          eventsPrivacy = eventsPrivacy!!,
          hasPendingSurvey = hasPendingSurvey,
          eventSubjects = eventSubjects,
          eventSizes = eventSizes,
          eventLines = eventLines
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          Preferences::class.java.getDeclaredConstructor(Policies::class.java, Verification::class.java, List::class.java, UserSuggestionPrivacyOption::class.java, EventsPrivacyOption::class.java, Boolean::class.javaObjectType, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a null marker follow the nine values; absent locals are passed as null and
      // are replaced by their defaults wherever the matching mask bit is still set.
      return localConstructor.newInstance(
          policies,
          verification,
          notification_list,
          suggestion,
          eventsPrivacy,
          hasPendingSurvey,
          eventSubjects,
          eventSizes,
          eventLines,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, so callers needing that wrap the adapter
   * with nullSafe(). Null fields are still handed to their adapters, so whether they appear
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Preferences?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("policies")
    nullablePoliciesAdapter.toJson(writer, value.policies)
    writer.name("verification")
    nullableVerificationAdapter.toJson(writer, value.verification)
    writer.name("notification_list")
    nullableListOfNotificationItemAdapter.toJson(writer, value.notification_list)
    writer.name("suggestion")
    nullableUserSuggestionPrivacyOptionAdapter.toJson(writer, value.suggestion)
    writer.name("events_privacy")
    eventsPrivacyOptionAdapter.toJson(writer, value.eventsPrivacy)
    writer.name("need_survey")
    nullableBooleanAdapter.toJson(writer, value.hasPendingSurvey)
    writer.name("event_subjects")
    nullableListOfStringAdapter.toJson(writer, value.eventSubjects)
    writer.name("event_sizes")
    nullableListOfStringAdapter.toJson(writer, value.eventSizes)
    writer.name("event_lines")
    nullableListOfStringAdapter.toJson(writer, value.eventLines)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of GeneratedJsonAdapter(Preferences): 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Preferences").append(')') }
}
