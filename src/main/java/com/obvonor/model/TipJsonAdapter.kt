/*
 * Reads and writes Tip as a JSON object. The descriptor goes through Moshi's TipDescriptor
 * adapter, and the three strings share one nullable String adapter. fromJson collects fields in
 * any order, skips unknown names and requires descriptor. Only algorithm has a default, so only
 * whether its key was present decides between the plain constructor and the cached
 * default-argument constructor.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [Tip].
 */
class TipJsonAdapter(moshi: Moshi) : JsonAdapter<Tip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("descriptor", "order_id",
      "next_page_offset", "algorithm")

  private val tipDescriptorAdapter: JsonAdapter<TipDescriptor> =
      moshi.adapter<TipDescriptor>(TipDescriptor::class.java, emptySet(), "descriptor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "order_id")

  @Volatile
  private var constructorRef: Constructor<Tip>? = null

  override fun fromJson(reader: JsonReader): Tip {
    // Bit 3 tracks algorithm, the fourth parameter. order_id and next_page_offset have no
    // defaults, so they have no bits.
    var mask0 = -1
    var descriptor: TipDescriptor? = null
    var order_id: String? = null
    var next_page_offset: String? = null
    var algorithm: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> descriptor = tipDescriptorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptor",
            "descriptor", reader)
        1 -> order_id = nullableStringAdapter.fromJson(reader)
        2 -> next_page_offset = nullableStringAdapter.fromJson(reader)
        3 -> {
          algorithm = nullableStringAdapter.fromJson(reader)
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
    // The mask equals 0xfffffff7 only when the algorithm key was read. Otherwise it stays -1, and
    // the default constructor fills algorithm with null.
    if (mask0 == 0xfffffff7.toInt()) {
      return Tip(
          descriptor = descriptor ?: throw Util.missingProperty("descriptor", "descriptor", reader),
          order_id = order_id,
          next_page_offset = next_page_offset,
          algorithm = algorithm
      )
    } else {
      val constructorRef = this.constructorRef ?: Tip::class.java.getDeclaredConstructor(TipDescriptor::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
            this.constructorRef = it
          }
      // Six slots hold the four properties, the mask at index 4 and a null marker at index 5,
      // matching the reflected signature above.
      val result = arrayOfNulls<Any>(6)
      result[0] = descriptor ?: throw Util.missingProperty("descriptor", "descriptor", reader)
      result[1] = order_id
      result[2] = next_page_offset
      result[3] = algorithm
      result[4] = mask0
      result[5] = null
      return constructorRef.newInstance(*result)
    }
  }

  /**
   * A null Tip throws here; callers that must write null wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Tip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("descriptor")
    tipDescriptorAdapter.toJson(writer, value_.descriptor)
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.order_id)
    writer.name("next_page_offset")
    nullableStringAdapter.toJson(writer, value_.next_page_offset)
    writer.name("algorithm")
    nullableStringAdapter.toJson(writer, value_.algorithm)
    writer.endObject()
  }

  /**
   * 25 is exactly the length of GeneratedJsonAdapter(Tip).
   */
  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(").append("Tip").append(')')
  }
}
