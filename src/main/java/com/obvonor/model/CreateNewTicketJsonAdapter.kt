/*
 * Reads and writes CreateNewTicket as JSON, where subject, message and type are required and
 * device may be null or absent. Because device has a constructor default, fromJson records in a
 * bit mask whether that key was seen. It then builds the object through Kotlin's default-argument
 * constructor, found once by reflection and cached in constructorRef. toJson always writes all
 * four keys.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateNewTicketJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateNewTicket>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "message", "type", "device")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subject")

  private val ticketTypeAdapter: JsonAdapter<TicketType> = moshi.adapter(TicketType::class.java, emptySet(),
      "type")

  private val nullableTicketDeviceAdapter: JsonAdapter<TicketDevice?> = moshi.adapter(TicketDevice::class.java, emptySet(),
      "device")

  /**
   * Volatile, so a constructor cached by one thread is visible to other threads. Two first calls
   * at the same time may each look it up and each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CreateNewTicket>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CreateNewTicket").append(')') }

  override fun fromJson(reader: JsonReader): CreateNewTicket {
    var subject: String? = null
    var message: String? = null
    var type: TicketType? = null
    var device: TicketDevice? = null
    // A set bit i tells the constructor to use parameter i's default; -1 starts with every bit
    // set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
            "subject", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> type = ticketTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        3 -> {
          device = nullableTicketDeviceAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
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
    // The lookup lists the four property types plus the int mask and the marker type, the
    // parameter shape Kotlin gives the default-argument constructor.
    val localConstructor: Constructor<CreateNewTicket> = this.constructorRef ?: CreateNewTicket::class.java.getDeclaredConstructor(String::class.java, String::class.java, TicketType::class.java, TicketDevice::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required values are checked here, in argument order. The marker argument is always null and
    // serves only to make this constructor's signature distinct.
    return localConstructor.newInstance(
        subject ?: throw Util.missingProperty("subject", "subject", reader),
        message ?: throw Util.missingProperty("message", "message", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        device,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes device even when it is null, so output always carries the same four keys in the same
   * order.
   */
  override fun toJson(writer: JsonWriter, value_: CreateNewTicket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("type")
    ticketTypeAdapter.toJson(writer, value_.type)
    writer.name("device")
    nullableTicketDeviceAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
