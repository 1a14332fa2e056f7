/*
 * Moshi adapter that converts between a ShowCaseWizard and a JSON object with five string fields.
 * fromJson matches each incoming name against the options table, and toJson writes the same five
 * names in the same order. Each when branch index in fromJson must stay in step with the position
 * of its name in options. Both directions share one String adapter.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowCaseWizardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowCaseWizard>() {
  /**
   * Order matters here: selectName returns the position of the matched name, and fromJson branches
   * on that position, so "image" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title", 
      "cta", 
      "image", 
      "subtitle", 
      "target")

  /**
   * One String adapter is reused for all five fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShowCaseWizard").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowCaseWizard {
    var title: String? = null
    var cta: String? = null
    var image: String? = null
    var subtitle: String? = null
    var target: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for any name not listed in options. A JSON null for a listed name
      // throws at once rather than being stored.
      when (reader.selectName(options)) {
        0 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          // cta
          cta = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta", reader)
        }
        2 -> {
          // image
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
        }
        3 -> {
          // subtitle
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "subtitle", reader)
        }
        4 -> {
          // target
          target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so that the reader is left at the next
          // name. A repeated known name simply overwrites the value read earlier.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five fields are required. If any is still null after the loop, for example when the
    // payload lacks "target", a missing-property error is thrown and no partial object is built.
    return ShowCaseWizard(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShowCaseWizard?) {
    // Null is rejected here, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("cta")
    stringAdapter.toJson(writer, value_.cta)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
