/*
 * Reads and writes ParticipantsTicket as a JSON object keyed cancelled_not_refunded, tickets and
 * invited_by. fromJson matches each key to its index in the options table, skips unknown keys and
 * gathers values in locals. It then builds the result either directly or through the defaults
 * constructor, chosen by a bitmask of which defaulted fields appeared. toJson writes all three
 * keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParticipantsTicketJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParticipantsTicket>() {
  /**
   * Index order here (0, 1, 2) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cancelled_not_refunded",
      "tickets", "invited_by")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "cancelled_not_refunded")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "tickets")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "invitedBy")

  /**
   * Reflective constructor cached after its first lookup; Volatile makes the cached value visible
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ParticipantsTicket>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ParticipantsTicket").append(')')
  }

  override fun fromJson(reader: JsonReader): ParticipantsTicket {
    var cancelledNotRefunded: Boolean? = false
    var tickets: Int? = null
    var invitedBy: String? = null
    // Bit 0 set means cancelled_not_refunded was absent; reading that key clears the bit, giving
    // -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected rather than replaced by the default.
          cancelledNotRefunded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cancelled_not_refunded", "cancelled_not_refunded", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tickets = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tickets", "tickets", reader)
        }
        2 -> {
          // Both a JSON null and an absent key leave invitedBy null.
          invitedBy = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: {"tickets":2} keeps mask at -1, so the else branch lets the constructor supply
    // false; adding cancelled_not_refunded makes the mask -2 and takes this direct path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ParticipantsTicket(
          cancelled_not_refunded = cancelledNotRefunded!!,
          tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
          invitedBy = invitedBy
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<ParticipantsTicket> = this.constructorRef ?:
          ParticipantsTicket::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the three fields, then the mask naming which defaults to apply, then a null
      // marker.
      return localConstructor.newInstance(
          cancelledNotRefunded,
          tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
          invitedBy,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ParticipantsTicket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancelled_not_refunded")
    booleanAdapter.toJson(writer, value_.cancelled_not_refunded)
    writer.name("tickets")
    intAdapter.toJson(writer, value_.tickets)
    writer.name("invited_by")
    nullableStringAdapter.toJson(writer, value_.invitedBy)
    writer.endObject()
  }
}
