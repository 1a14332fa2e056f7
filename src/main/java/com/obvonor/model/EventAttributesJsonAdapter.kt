/*
 * Converts the EventAttributes JSON object to and from its thirteen Boolean properties with Moshi.
 * fromJson reads the object once, matching each name against options and storing the value in a
 * local. It also keeps a bitmask of which of the five properties with defaults appeared. It then
 * calls the primary constructor if all five appeared, or the cached synthetic defaults constructor
 * if any did not. toJson writes every property back under the same JSON names, and the options
 * order, the when indexes and the mask bit positions must stay in step.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventAttributes>() {
  /**
   * selectName reports names by their index here, from 0 for "activation" to 12 for "coming_soon".
   * The when branches in fromJson and mask bits 6, 9, 10, 11 and 12 depend on this order, so
   * inserting a name shifts all of them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activation", "bought",
      "following", "new", "running_out", "soldout", "canceled", "last_seat", "suggested",
      "available_only_for_matches", "confirmed", "on_demand", "coming_soon")

  /**
   * One adapter serves all thirteen properties, since each is a plain Boolean with no qualifier
   * annotations.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "activation")

  @Volatile
  private var constructorRef: Constructor<EventAttributes>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EventAttributes)"

  /**
   * A property given as JSON null throws at once. A required property that never appeared throws
   * only after the object is closed. An unknown name is skipped, and a repeated name keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader): EventAttributes {
    // The eight nullable locals hold required properties, and null means the name has not been
    // seen yet.
    var activation: Boolean? = null
    var bought: Boolean? = null
    var following: Boolean? = null
    var new: Boolean? = null
    var running_out: Boolean? = null
    var soldout: Boolean? = null
    // The five locals that start as false belong to properties with defaults. Their value is used
    // only when the matching mask bit is cleared, and otherwise the defaults constructor applies
    // the declared default.
    var canceled: Boolean = false
    var last_seat: Boolean? = null
    var suggested: Boolean? = null
    var onlyAvailableToMatches: Boolean = false
    var confirmed: Boolean = false
    var canBeRequested: Boolean = false
    var comingSoon: Boolean = false
    // Each cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activation = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activation", "activation", reader)
        1 -> bought = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bought",
            "bought", reader)
        2 -> following = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("following",
            "following", reader)
        3 -> new = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("new", "new",
            reader)
        4 -> running_out = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("running_out",
            "running_out", reader)
        5 -> soldout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soldout",
            "soldout", reader)
        6 -> {
          canceled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceled",
              "canceled", reader)
          // Bit 6 is canceled's place as the seventh constructor parameter, and clearing it tells
          // the defaults constructor to take this value.
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> last_seat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_seat",
            "last_seat", reader)
        8 -> suggested = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggested",
            "suggested", reader)
        9 -> {
          // The first argument is the Kotlin property name and the second the JSON name; they
          // differ only where the property is renamed, as here.
          onlyAvailableToMatches = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "onlyAvailableToMatches", "available_only_for_matches", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          confirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed",
              "confirmed", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          canBeRequested = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "canBeRequested", "on_demand", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          comingSoon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comingSoon",
              "coming_soon", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already dropped the unknown name, and skipValue discards its value,
          // including any nested object or array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any missing-property check, so those errors are raised
    // only after the whole object has been read.
    reader.endObject()
    // -7745 is -1 with bits 6, 9, 10, 11 and 12 cleared (64 + 512 + 1024 + 2048 + 4096 = 7744), so
    // equality means all five defaulted properties appeared. For example, JSON that has only
    // canceled and confirmed among them gives -1 & ~64 & ~1024 = -1089, which takes the reflective
    // path.
    if (mask0 == -7745) {
      // All parameters with defaults are set, invoke the constructor directly.
      return EventAttributes(
          activation = activation ?: throw Util.missingProperty("activation", "activation", reader),
          bought = bought ?: throw Util.missingProperty("bought", "bought", reader),
          following = following ?: throw Util.missingProperty("following", "following", reader),
          new = new ?: throw Util.missingProperty("new", "new", reader),
          running_out = running_out ?: throw Util.missingProperty("running_out", "running_out", reader),
          soldout = soldout ?: throw Util.missingProperty("soldout", "soldout", reader),
          canceled = canceled,
          last_seat = last_seat ?: throw Util.missingProperty("last_seat", "last_seat", reader),
          suggested = suggested ?: throw Util.missingProperty("suggested", "suggested", reader),
          onlyAvailableToMatches = onlyAvailableToMatches,
          confirmed = confirmed,
          canBeRequested = canBeRequested,
          comingSoon = comingSoon
      )
    }
    // Some defaults are missing, invoke the synthetic defaults constructor reflectively.
    val localConstructor: Constructor<EventAttributes> = this.constructorRef ?:
        EventAttributes::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // The lookup matches the Kotlin synthetic constructor, which takes thirteen primitive
    // booleans, then the Int mask, then the DefaultConstructorMarker type. Bits still set in mask0
    // make it apply the declared defaults for properties absent from the JSON, and null fills the
    // marker slot.
    return localConstructor.newInstance(
        activation ?: throw Util.missingProperty("activation", "activation", reader),
        bought ?: throw Util.missingProperty("bought", "bought", reader),
        following ?: throw Util.missingProperty("following", "following", reader),
        new ?: throw Util.missingProperty("new", "new", reader),
        running_out ?: throw Util.missingProperty("running_out", "running_out", reader),
        soldout ?: throw Util.missingProperty("soldout", "soldout", reader),
        canceled,
        last_seat ?: throw Util.missingProperty("last_seat", "last_seat", reader),
        suggested ?: throw Util.missingProperty("suggested", "suggested", reader),
        onlyAvailableToMatches,
        confirmed,
        canBeRequested,
        comingSoon,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null value throws instead of writing JSON null, so nullable uses need nullSafe(). Otherwise
   * all thirteen properties are written in a fixed order, defaulted ones included, so output read
   * back by fromJson takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: EventAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activation")
    booleanAdapter.toJson(writer, value_.activation)
    writer.name("bought")
    booleanAdapter.toJson(writer, value_.bought)
    writer.name("following")
    booleanAdapter.toJson(writer, value_.following)
    writer.name("new")
    booleanAdapter.toJson(writer, value_.new)
    writer.name("running_out")
    booleanAdapter.toJson(writer, value_.running_out)
    writer.name("soldout")
    booleanAdapter.toJson(writer, value_.soldout)
    writer.name("canceled")
    booleanAdapter.toJson(writer, value_.canceled)
    writer.name("last_seat")
    booleanAdapter.toJson(writer, value_.last_seat)
    writer.name("suggested")
    booleanAdapter.toJson(writer, value_.suggested)
    writer.name("available_only_for_matches")
    booleanAdapter.toJson(writer, value_.onlyAvailableToMatches)
    writer.name("confirmed")
    booleanAdapter.toJson(writer, value_.confirmed)
    writer.name("on_demand")
    booleanAdapter.toJson(writer, value_.canBeRequested)
    writer.name("coming_soon")
    booleanAdapter.toJson(writer, value_.comingSoon)
    writer.endObject()
  }
}
