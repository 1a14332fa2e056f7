/*
 * Converts SuggestedEventsSection, which has required strings title and description, an optional
 * map of target parameters and an items list. targetParameters and items have defaults in the
 * class, so reading tracks in a bit mask which of them appeared. It then builds the object through
 * Kotlin's default-argument constructor, looked up by reflection on first use and cached. Writing
 * emits the four keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestedEventsSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedEventsSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "targetParameters", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Map values come back in the general shapes Moshi uses for Any, such as strings, Doubles,
   * Booleans, lists and maps.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "targetParameters")

  private val listOfOfEventCardItemAdapter: JsonAdapter<List<EventCardItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventCardItem::class.java), emptySet(),
      "items")

  @Volatile
  private var constructorRef: Constructor<SuggestedEventsSection>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SuggestedEventsSection").append(')') }

  override fun fromJson(reader: JsonReader): SuggestedEventsSection {
    var title: String? = null
    var description: String? = null
    var targetParameters: Map<String, Any>? = null
    var items: List<EventCardItem>? = null
    // Starts with every bit set. Bit 2 stands for targetParameters and bit 3 for items, the third
    // and fourth constructor parameters counting from 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> {
          // A present targetParameters key clears bit 2 even when its value is JSON null, so null
          // is passed rather than the default.
          targetParameters = nullableMapOfStringAnyAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // mask0 ends as 0xfffffff3 (-13) when both optional keys appear, -9 with items alone, -5
          // with targetParameters alone, and -1 with neither.
          items = listOfOfEventCardItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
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
    // The parameter types must match the class's defaulted constructor exactly (four properties,
    // the Int mask and the marker class), otherwise the lookup throws on the first parse.
    val localConstructor: Constructor<SuggestedEventsSection> = this.constructorRef ?: SuggestedEventsSection::class.java.getDeclaredConstructor(String::class.java, String::class.java, Map::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // When items is absent its local is null but bit 3 is still set, so the constructor ignores
    // that null and uses the declared default.
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        targetParameters,
        items,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuggestedEventsSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("targetParameters")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.targetParameters)
    writer.name("items")
    listOfOfEventCardItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
