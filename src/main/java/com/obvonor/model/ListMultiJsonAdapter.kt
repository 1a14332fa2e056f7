/*
 * Reads and writes ListMulti as a JSON object with seven keys, handing each value to a Moshi
 * adapter built once in the constructor. fromJson collects the values into local nullables and
 * records in a bit mask which defaulted keys appeared. It then builds the object through the plain
 * constructor, or through a defaults constructor that it finds by reflection and caches across
 * calls. toJson writes every key in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListMultiJsonAdapter(moshi: Moshi) : JsonAdapter<ListMulti>() {

  /**
   * selectName returns the index of a name in this list, so the order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "labels",
      "subtype", "values", "selected", "hidden")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order_id")

  private val labelAdapter: JsonAdapter<Label> = moshi.adapter(Label::class.java, emptySet(),
      "labels")

  private val nullableViewTypeAdapter: JsonAdapter<ViewType?> = moshi.adapter(ViewType::class.java,
      emptySet(), "subtype")

  private val listOfFilterValueAdapter: JsonAdapter<List<FilterValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterValue::class.java),
      emptySet(), "values")

  private val mutableListOfFilterValueAdapter: JsonAdapter<List<FilterValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterValue::class.java),
      emptySet(), "selected")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hidden")

  /**
   * This caches the defaults constructor. It is volatile so a lookup on one thread is seen by
   * others; a concurrent first call may only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ListMulti>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ListMulti)"

  override fun fromJson(reader: JsonReader): ListMulti {
    reader.beginObject()
    // Each set bit tells the defaults constructor to use that parameter's default. Only bit 0x20
    // (parameter 5, selected) and bit 0x80 (parameter 7, hidden) are cleared, and only when their
    // keys are read.
    var mask = -1
    var id: String? = null
    var order_id: Int? = null
    var labels: Label? = null
    var subtype: ViewType? = null
    var values: List<FilterValue>? = null
    var selected: List<FilterValue>? = null
    // When the key is absent, this false never takes effect, because bit 0x80 stays set and the
    // constructor applies its own default.
    var hidden: Boolean? = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here; an absent key fails later in
        // missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> order_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order_id",
            "order_id", reader)
        2 -> labels = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels", "labels",
            reader)
        // subtype accepts null and has no mask bit, so an absent key leaves it null.
        3 -> subtype = nullableViewTypeAdapter.fromJson(reader)
        4 -> values = listOfFilterValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "values", "values", reader)
        5 -> {
          selected = mutableListOfFilterValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "selected", "selected", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden", "hidden",
            reader)
          mask = mask and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // -1 with 0x20 and 0x80 cleared is -1 - 32 - 128 = -161, so this branch runs only when both
    // selected and hidden were present.
    if (mask == -161) {
      return ListMulti(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          order_id = order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
          labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
          subtype = subtype,
          values = values ?: throw Util.missingProperty("values", "values", reader),
          selected = selected as MutableList<FilterValue>,
          hidden = hidden!!
      )
    } else {
      val localConstructor: Constructor<ListMulti> = this.constructorRef ?:
          ListMulti::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Label::class.java, ViewType::class.java, List::class.java, List::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The seventh argument is null and its bit 0x40 is never cleared, so that parameter always
      // takes its default. The last null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          order_id ?: throw Util.missingProperty("order_id", "order_id", reader),
          labels ?: throw Util.missingProperty("labels", "labels", reader),
          subtype,
          values ?: throw Util.missingProperty("values", "values", reader),
          selected,
          null,
          hidden,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ListMulti?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("order_id")
    intAdapter.toJson(writer, value_.order_id)
    writer.name("labels")
    labelAdapter.toJson(writer, value_.labels)
    writer.name("subtype")
    nullableViewTypeAdapter.toJson(writer, value_.subtype)
    writer.name("values")
    listOfFilterValueAdapter.toJson(writer, value_.values)
    writer.name("selected")
    mutableListOfFilterValueAdapter.toJson(writer, value_.selected)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value_.hidden)
    writer.endObject()
  }
}
