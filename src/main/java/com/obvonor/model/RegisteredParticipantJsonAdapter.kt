/*
 * Converts between a JSON object and RegisteredParticipant with Moshi, reading keys into locals
 * and constructing the object after the closing brace. Two parameters have Kotlin defaults, so
 * fromJson records in a bit mask which of their keys were read. If both were read, it calls the
 * constructor directly; otherwise it reflectively calls the defaults constructor with that mask,
 * so the missing ones take their defaults. The looked-up constructor is cached in a field for
 * later calls, and toJson writes all six keys in a fixed order, including the deprecated
 * showed_up.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems")
class RegisteredParticipantJsonAdapter (
  moshi: Moshi
) : JsonAdapter<RegisteredParticipant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "user", "invitation",
      "showed_up", "showed_state", "cancelled_not_refunded")

  private val participantTypeAdapter: JsonAdapter<ParticipantType> =
      moshi.adapter(ParticipantType::class.java, emptySet(), "type")

  private val baseComehomerAdapter: JsonAdapter<BaseComehomer> =
      moshi.adapter(BaseComehomer::class.java, emptySet(), "user")

  private val participantsTicketAdapter: JsonAdapter<ParticipantsTicket> =
      moshi.adapter(ParticipantsTicket::class.java, emptySet(), "invitation")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showedUp")

  private val participantPresenceStatusAdapter: JsonAdapter<ParticipantPresenceStatus> =
      moshi.adapter(ParticipantPresenceStatus::class.java, emptySet(), "presenceStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "cancelledNotRefunded")

  @Volatile
  private var constructorRef: Constructor<RegisteredParticipant>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(")
      append("RegisteredParticipant")
      append(')')
  }

  override fun fromJson(reader: JsonReader): RegisteredParticipant {
    var type: ParticipantType? = null
    var user: BaseComehomer? = null
    var invitation: ParticipantsTicket? = null
    var nv_showedUp: Boolean? = null
    var presenceStatus: ParticipantPresenceStatus? = null
    // Starts as false rather than null because it fills a primitive boolean slot when passed
    // reflectively; while its mask bit is still set, the constructor ignores this value and uses
    // the default.
    var cancelledNotRefunded: Boolean? = false
    // Bit n marks constructor parameter n as defaulted until its value is read; only bits 4 and 5,
    // for presenceStatus and cancelledNotRefunded, are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = participantTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          user = baseComehomerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
              reader)
        }
        2 -> {
          invitation = participantsTicketAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("invitation", "invitation", reader)
        }
        3 -> nv_showedUp = nullableBooleanAdapter.fromJson(reader)
        4 -> {
          presenceStatus = participantPresenceStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("presenceStatus", "showed_state", reader)
          // 0xffffffef clears bit 4 (0x10), the position of presenceStatus.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cancelledNotRefunded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cancelledNotRefunded", "cancelled_not_refunded", reader)
          // 0xffffffdf clears bit 5 (0x20), the position of cancelledNotRefunded.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, reached only when both showed_state and
    // cancelled_not_refunded were read, so the non-null assertions below cannot fail.
    if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      return RegisteredParticipant(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          user = user ?: throw Util.missingProperty("user", "user", reader),
          invitation = invitation ?: throw Util.missingProperty("invitation", "invitation", reader),
          showedUp = nv_showedUp,
          presenceStatus = presenceStatus!!,
          cancelledNotRefunded = cancelledNotRefunded!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<RegisteredParticipant> = this.constructorRef ?:
        RegisteredParticipant::class.java.getDeclaredConstructor(ParticipantType::class.java,
        BaseComehomer::class.java, ParticipantsTicket::class.java, Boolean::class.javaObjectType,
        ParticipantPresenceStatus::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: reading only showed_state gives mask 0xffffffef; bit 5 stays set, so
    // cancelledNotRefunded is computed from invitation. The trailing null fills the
    // DefaultConstructorMarker parameter.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        user ?: throw Util.missingProperty("user", "user", reader),
        invitation ?: throw Util.missingProperty("invitation", "invitation", reader),
        nv_showedUp,
        presenceStatus,
        cancelledNotRefunded,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisteredParticipant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    participantTypeAdapter.toJson(writer, value_.type)
    writer.name("user")
    baseComehomerAdapter.toJson(writer, value_.user)
    writer.name("invitation")
    participantsTicketAdapter.toJson(writer, value_.invitation)
    writer.name("showed_up")
    nullableBooleanAdapter.toJson(writer, value_.showedUp)
    writer.name("showed_state")
    participantPresenceStatusAdapter.toJson(writer, value_.presenceStatus)
    writer.name("cancelled_not_refunded")
    booleanAdapter.toJson(writer, value_.cancelledNotRefunded)
    writer.endObject()
  }
}
