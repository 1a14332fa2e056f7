/*
 * Reads and writes a ShowCaseEventSuggestionsGroup as a JSON object with title, subtitle and items
 * keys. fromJson accepts the keys in any order and skips unknown ones. It records in mask0 whether
 * items appeared, then builds the object with the plain constructor when items was read, or with a
 * reflected constructor that takes the mask when it was not. title and subtitle share one String
 * adapter and must be non-null, while items may be null.
 */
package com.obvonor.model.showcase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowCaseEventSuggestionsGroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShowCaseEventSuggestionsGroup>() {
  /**
   * selectName returns 0, 1 or 2 for these names in this order, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableListOfShowCaseItemBaseAdapter: JsonAdapter<List<ShowCaseItemBase>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShowCaseItemBase::class.java),
      emptySet(), "items")

  /**
   * Caches the reflective constructor lookup so later reads skip getDeclaredConstructor. Two
   * threads may each do the lookup once before either stores it.
   */
  @Volatile
  private var constructorRef:
      Constructor<ShowCaseEventSuggestionsGroup>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ShowCaseEventSuggestionsGroup").append(')') }

  override fun fromJson(reader: JsonReader): ShowCaseEventSuggestionsGroup {
    // Starts with all bits set. Reading items clears bit 2 (value 4), since -1 and -5 gives
    // 0xfffffffb.
    var mask0: Int = -1
    var title: String? = null
    var subtitle: String? = null
    var items: List<ShowCaseItemBase>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is caught only after the
        // loop.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        2 -> {
          items = nullableListOfShowCaseItemBaseAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so a present null reaches the
          // constructor as null.
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when items was read. Otherwise it stays -1, and the set bit
    // 2 tells the mask-taking constructor that items was not supplied.
    return if (mask0 == 0xfffffffb.toInt()) {
      ShowCaseEventSuggestionsGroup(
        title ?: throw Util.missingProperty("title", "title", reader),
        subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        items
      )
    } else {
      val localConstructor: Constructor<ShowCaseEventSuggestionsGroup> =
          this.constructorRef ?: ShowCaseEventSuggestionsGroup::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
          this.constructorRef = it }
      // The final null fills the marker parameter of the constructor looked up above.
      localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShowCaseEventSuggestionsGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("items")
    nullableListOfShowCaseItemBaseAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
