/*
 * Converts TipDescriptor to and from a JSON object, using adapters taken from the Moshi instance
 * at construction. fromJson reads keys in any order and skips unknown names. It then builds the
 * object with the plain constructor, or with a cached Kotlin default-argument constructor when a
 * defaulted key was absent. toJson writes all seven properties. A null or missing title, message
 * or images fails with a Moshi exception.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [TipDescriptor].
 */
class TipDescriptorJsonAdapter(moshi: Moshi) : JsonAdapter<TipDescriptor>() {
  /**
   * The order of these keys fixes the indices that selectName returns, and the when branches in
   * fromJson depend on them, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "message", "target", "style", "images", "ratio", "targetData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "target")

  private val nullableTipColorAdapter: JsonAdapter<TipColor?> =
      moshi.adapter<TipColor?>(TipColor::class.java, emptySet(), "style")

  private val imagesAdapter: JsonAdapter<Images> = moshi.adapter<Images>(Images::class.java,
      emptySet(), "images")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "ratio")

  private val nullableTipTargetDataAdapter: JsonAdapter<TipTargetData?> =
      moshi.adapter<TipTargetData?>(TipTargetData::class.java, emptySet(), "targetData")

  /**
   * Caches the reflected constructor. Volatile makes the stored value visible to other threads,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TipDescriptor>? = null

  override fun fromJson(reader: JsonReader): TipDescriptor {
    // Each set bit marks a parameter whose default should apply. Starting at -1 sets every bit,
    // and reading the style or targetData key clears bit 3 or bit 6.
    var mask0 = -1
    var title: String? = null
    var message: String? = null
    var target: String? = null
    var style: TipColor? = null
    var images: Images? = null
    var ratio: Float? = null
    var targetData: TipTargetData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> target = nullableStringAdapter.fromJson(reader)
        // Bit 3 is cleared even when the value is a JSON null, so an explicit null is kept and not
        // replaced by the blue default.
        3 -> {
          style = nullableTipColorAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images",
            reader)
        5 -> ratio = nullableFloatAdapter.fromJson(reader)
        6 -> {
          targetData = nullableTipTargetDataAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffb7 is -1 with bits 3 and 6 cleared, so both defaulted keys were present. For
    // example, JSON without style leaves the mask at 0xffffffbf, which takes the else branch.
    if (mask0 == 0xffffffb7.toInt()) {
      return TipDescriptor(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          target = target,
          style = style,
          images = images ?: throw Util.missingProperty("images", "images", reader),
          ratio = ratio,
          targetData = targetData
      )
    } else {
      // The synthetic constructor takes the seven properties, then the int mask, then the marker
      // type, so it must match TipDescriptor's parameter list exactly.
      val constructorRef = this.constructorRef ?: TipDescriptor::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, TipColor::class.java, Images::class.java,
          Float::class.javaObjectType, TipTargetData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
            this.constructorRef = it
          }
      // Nine slots hold the seven values, the mask at index 7 and a null marker at index 8. With
      // bit 3 still set, a null style becomes TipColor.blue.
      val result = arrayOfNulls<Any>(9)
      result[0] = title ?: throw Util.missingProperty("title", "title", reader)
      result[1] = message ?: throw Util.missingProperty("message", "message", reader)
      result[2] = target
      result[3] = style
      result[4] = images ?: throw Util.missingProperty("images", "images", reader)
      result[5] = ratio
      result[6] = targetData
      result[7] = mask0
      result[8] = null
      return constructorRef.newInstance(*result)
    }
  }

  /**
   * Every key is written even when its value is null; the writer's serializeNulls setting decides
   * whether nulls appear.
   */
  override fun toJson(writer: JsonWriter, value_: TipDescriptor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value_.target)
    writer.name("style")
    nullableTipColorAdapter.toJson(writer, value_.style)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("ratio")
    nullableFloatAdapter.toJson(writer, value_.ratio)
    writer.name("targetData")
    nullableTipTargetDataAdapter.toJson(writer, value_.targetData)
    writer.endObject()
  }

  /**
   * 35 is exactly the length of GeneratedJsonAdapter(TipDescriptor): 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TipDescriptor").append(')')
  }
}
