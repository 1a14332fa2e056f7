/*
 * Converts AnonymousParticipantInvitation to and from a JSON object with Moshi, sharing one String
 * adapter between id and invited_by and using a Boolean adapter for the flag. Reading gathers each
 * known key into a nullable local, skips unknown keys, and builds the object only after the
 * closing brace. Writing always emits all three keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnonymousParticipantInvitationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnonymousParticipantInvitation>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "invited_by",
      "cancelled_not_refunded")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "cancelledNotRefunded")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AnonymousParticipantInvitation").append(')')
  }

  override fun fromJson(reader: JsonReader): AnonymousParticipantInvitation {
    var id: String? = null
    var invitedBy: String? = null
    var cancelledNotRefunded: Boolean? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> invitedBy = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("invitedBy", "invited_by", reader)
        // A JSON null fails here at once, so a null never reaches the checks after endObject.
        2 -> cancelledNotRefunded = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cancelledNotRefunded", "cancelled_not_refunded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field has a default, so any key missing from the object raises missingProperty. For
    // example, an object holding only id fails on invited_by.
    return AnonymousParticipantInvitation(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        invitedBy = invitedBy ?:
            throw Util.missingProperty("invitedBy", "invited_by", reader),
        cancelledNotRefunded = cancelledNotRefunded ?: throw
            Util.missingProperty("cancelledNotRefunded", "cancelled_not_refunded", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AnonymousParticipantInvitation?) {
    // Nullable values must go through nullSafe, because this writer cannot emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("invited_by")
    stringAdapter.toJson(writer, value.invitedBy)
    writer.name("cancelled_not_refunded")
    booleanAdapter.toJson(writer, value.cancelledNotRefunded)
    writer.endObject()
  }
}
