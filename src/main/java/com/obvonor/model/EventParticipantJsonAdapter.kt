/*
 * Reads and writes EventParticipant as a JSON object whose user goes through the Comehomer adapter
 * and whose invitation goes through the Invitation adapter. Reading accepts the keys in any order
 * and skips unknown ones. It fails if either key is null or absent, and writing emits user and
 * then invitation.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<EventParticipant>() {
  /**
   * selectName yields 0 for user and 1 for invitation, matching the when-branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "invitation")

  private val comehomerAdapter: JsonAdapter<Comehomer> =
      moshi.adapter<Comehomer>(Comehomer::class.java, emptySet(), "user")

  private val invitationAdapter: JsonAdapter<Invitation> =
      moshi.adapter<Invitation>(Invitation::class.java, emptySet(), "invitation")

  override fun fromJson(reader: JsonReader): EventParticipant {
    var user: Comehomer? = null
    var invitation: Invitation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = comehomerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        1 -> invitation = invitationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitation", "invitation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either missing key throws here, after endObject has consumed the whole object.
    return EventParticipant(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        invitation = invitation ?: throw Util.missingProperty("invitation", "invitation", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: EventParticipant?) {
    // A null item is refused rather than written as JSON null, and callers wanting null output
    // wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    comehomerAdapter.toJson(writer, value.user)
    writer.name("invitation")
    invitationAdapter.toJson(writer, value.invitation)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 for the prefix, 16 for EventParticipant and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EventParticipant").append(')')
    }
}
