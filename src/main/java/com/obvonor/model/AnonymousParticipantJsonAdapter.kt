/*
 * Converts AnonymousParticipant to and from JSON with Moshi, delegating each field to its own
 * adapter taken from the Moshi instance. fromJson reads known keys into nullable locals and
 * records in a bitmask whether showed_state was seen. If it was seen, the primary constructor is
 * called directly. If not, the Kotlin synthetic defaults constructor is called reflectively so
 * that presenceStatus gets its declared default. toJson always writes all four keys, including
 * showed_state when it holds the default.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnonymousParticipantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnonymousParticipant>() {
  /**
   * Positions 0 to 3 here are the branch values in fromJson, so reordering this list breaks field
   * matching.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "guest",
      "invitation", "showed_state")

  private val participantTypeAdapter: JsonAdapter<ParticipantType> =
      moshi.adapter(ParticipantType::class.java, emptySet(), "type")

  private val guestComehomerAdapter: JsonAdapter<GuestComehomer> =
      moshi.adapter(GuestComehomer::class.java, emptySet(), "guest")

  private val anonymousParticipantInvitationAdapter: JsonAdapter<AnonymousParticipantInvitation>
      = moshi.adapter(AnonymousParticipantInvitation::class.java, emptySet(), "invitation")

  private val participantPresenceStatusAdapter: JsonAdapter<ParticipantPresenceStatus> =
      moshi.adapter(ParticipantPresenceStatus::class.java, emptySet(), "presenceStatus")

  /**
   * Caches the reflective constructor across calls. If two threads race, both look up the same
   * constructor, and either write is fine.
   */
  @Volatile
  private var constructorRef: Constructor<AnonymousParticipant>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AnonymousParticipant").append(')')
  }

  override fun fromJson(reader: JsonReader): AnonymousParticipant {
    var type: ParticipantType? = null
    var guest: GuestComehomer? = null
    var invitation: AnonymousParticipantInvitation? = null
    var presenceStatus: ParticipantPresenceStatus? = null
    // Kotlin's defaults constructor treats a set bit as use the default. Starting from all ones
    // means every defaultable parameter is defaulted until it is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = participantTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> guest = guestComehomerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("guest", "guest", reader)
        2 -> invitation = anonymousParticipantInvitationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("invitation", "invitation", reader)
        3 -> {
          presenceStatus = participantPresenceStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("presenceStatus", "showed_state", reader)
          // Clears bit 3 (0x8), the position of presenceStatus, the fourth constructor parameter.
          // The mask becomes 0xfffffff7 and marks that field as supplied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, when showed_state is present the mask equals 0xfffffff7 and this branch runs.
    // When it is absent the mask stays -1 and the reflective branch runs.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are provided, evaluate the primary constructor directly.
      return AnonymousParticipant(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          guest = guest ?: throw Util.missingProperty("guest", "guest", reader),
          invitation = invitation ?: throw Util.missingProperty("invitation", "invitation",
                  reader),
          presenceStatus = presenceStatus as ParticipantPresenceStatus
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<AnonymousParticipant> = this.constructorRef ?:
          AnonymousParticipant::class.java.getDeclaredConstructor(ParticipantType::class.java,
          GuestComehomer::class.java, AnonymousParticipantInvitation::class.java,
          ParticipantPresenceStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // presenceStatus is null in this call, and the set mask bit tells the constructor to
      // substitute Unknown. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          type ?:
              throw Util.missingProperty("type", "type", reader),
          guest ?:
              throw Util.missingProperty("guest", "guest", reader),
          invitation ?:
              throw Util.missingProperty("invitation", "invitation", reader),
          presenceStatus,
          mask0,
          null
      )
    }
  }

  /**
   * Every field is non-null, so output always carries all four keys, and a round trip keeps the
   * presence status explicit.
   */
  override fun toJson(writer: JsonWriter, value: AnonymousParticipant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    participantTypeAdapter.toJson(writer, value.type)
    writer.name("guest")
    guestComehomerAdapter.toJson(writer, value.guest)
    writer.name("invitation")
    anonymousParticipantInvitationAdapter.toJson(writer, value.invitation)
    writer.name("showed_state")
    participantPresenceStatusAdapter.toJson(writer, value.presenceStatus)
    writer.endObject()
  }
}
