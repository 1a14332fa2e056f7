/*
 * Converts CrewResponse to and from a JSON object with Moshi. Each field's value goes to a
 * sub-adapter chosen by its type, and JSON keys are matched by their position in a fixed name
 * table. Reading collects every field into a local nullable and records in a bit mask which of the
 * two defaultable parameters, kpis and invite_link, actually appeared. It then calls the
 * constructor directly, or, when one of them is missing, calls the Kotlin synthetic defaults
 * constructor through a handle it looks up by reflection and caches. Writing emits all fifteen
 * keys in table order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CrewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrewResponse>() {
  /**
   * The order here fixes the index that selectName returns, so each entry must stay aligned with
   * its numbered branch in fromJson; reordering or inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "description", "image_url", "kpis", "age_min", "age_max", "interests", "admins", "owner",
      "location", "joined", "channel_url", "invite_link", "status")

  /**
   * One String adapter serves every non-null String field, and "id" only labels it; a JSON null
   * for any of these fields is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableCrewKpisAdapter: JsonAdapter<CrewKpis?> =
      moshi.adapter(CrewKpis::class.java, emptySet(), "kpis")

  /**
   * Int adapter for the two age fields, which map to primitive int slots in the reflective
   * constructor lookup below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age_min")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "interests")

  private val crewOwnerAdapter: JsonAdapter<CrewOwner> = moshi.adapter(CrewOwner::class.java,
      emptySet(), "owner")

  private val crewLocationAdapter: JsonAdapter<CrewLocation> =
      moshi.adapter(CrewLocation::class.java, emptySet(), "location")

  /**
   * Uses the boxed Boolean class so that a JSON null comes back as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "joined")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "invite_link")

  @Volatile
  private var constructorRef: Constructor<CrewResponse>? = null

  /**
   * The capacity 34 equals the built text's length: 21 for "GeneratedJsonAdapter(", 12 for
   * "CrewResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CrewResponse").append(')') }

  /**
   * Reads one JSON object whose keys may come in any order; unknown keys are skipped, and for a
   * repeated key the last value wins. A required field given as JSON null fails at once with
   * unexpectedNull, while one that never appears fails with missingProperty after the object
   * closes.
   */
  override fun fromJson(reader: JsonReader): CrewResponse {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var image_url: String? = null
    var kpis: CrewKpis? = null
    var age_min: Int? = null
    var age_max: Int? = null
    var interests: List<String>? = null
    var admins: List<String>? = null
    var owner: CrewOwner? = null
    var location: CrewLocation? = null
    var joined: Boolean? = null
    var channel_url: String? = null
    var invite_link: String? = null
    var status: String? = null
    // Starts with all 32 bits set; bit 4 (kpis) and bit 13 (invite_link), matching their parameter
    // positions, are cleared when the key is seen, even with a null value, so a bit still set
    // means the constructor default should be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> image_url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("image_url", "image_url", reader)

        // A null here is kept as it is; clearing bit 4 with 0xffffffef marks kpis as given, so its
        // default is not applied.
        4 -> {
          kpis = nullableCrewKpisAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> age_min = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("age_min", "age_min", reader)
        6 -> age_max = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("age_max", "age_max", reader)
        7 -> interests = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("interests", "interests", reader)
        8 -> admins = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("admins", "admins", reader)
        9 -> owner = crewOwnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner", "owner",
            reader)
        10 -> location = crewLocationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("location", "location", reader)
        // joined is not tracked in the mask, so an absent key and an explicit null both pass null
        // to the constructor.
        11 -> joined = nullableBooleanAdapter.fromJson(reader)
        12 -> channel_url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("channel_url", "channel_url", reader)
        13 -> {
          invite_link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; required-field checks come only after the whole object has been
    // read.
    reader.endObject()
    // True only when both bit 4 and bit 13 are cleared, for example -1 and 0xffffffef and
    // 0xffffdfff gives 0xffffdfef, meaning kpis and invite_link both appeared; if invite_link was
    // absent the mask stays 0xffffffef and the else branch runs.
    if (mask0 == 0xffffdfef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CrewResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          image_url = image_url ?: throw Util.missingProperty("image_url", "image_url", reader),
          kpis = kpis,
          age_min = age_min ?: throw Util.missingProperty("age_min", "age_min", reader),
          age_max = age_max ?: throw Util.missingProperty("age_max", "age_max", reader),
          interests = interests ?: throw Util.missingProperty("interests", "interests", reader),
          admins = admins ?: throw Util.missingProperty("admins", "admins", reader),
          owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
          location = location ?: throw Util.missingProperty("location", "location", reader),
          joined = joined,
          channel_url = channel_url ?: throw Util.missingProperty("channel_url", "channel_url",
              reader),
          invite_link = invite_link,
          status = status ?: throw Util.missingProperty("status", "status", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CrewResponse> = this.constructorRef ?: CrewResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, CrewKpis::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, List::class.java, CrewOwner::class.java, CrewLocation::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the handle on first use; the looked-up parameter list is the fifteen field types
        // followed by the int mask and the DefaultConstructorMarker that Kotlin adds to a defaults
        // constructor.
        this.constructorRef = it }
      // Passes the mask so the synthetic constructor substitutes the default for each parameter
      // whose bit is still set; for example, mask 0xffffffef leaves bit 13 set and so defaults
      // invite_link, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          image_url ?: throw Util.missingProperty("image_url", "image_url", reader),
          kpis,
          age_min ?: throw Util.missingProperty("age_min", "age_min", reader),
          age_max ?: throw Util.missingProperty("age_max", "age_max", reader),
          interests ?: throw Util.missingProperty("interests", "interests", reader),
          admins ?: throw Util.missingProperty("admins", "admins", reader),
          owner ?: throw Util.missingProperty("owner", "owner", reader),
          location ?: throw Util.missingProperty("location", "location", reader),
          joined,
          channel_url ?: throw Util.missingProperty("channel_url", "channel_url", reader),
          invite_link,
          status ?: throw Util.missingProperty("status", "status", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in table order; a null value_ is refused rather than written as JSON null, so
   * callers who need that must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CrewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.image_url)
    writer.name("kpis")
    // Nullable fields still get their name written; whether a null value then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableCrewKpisAdapter.toJson(writer, value_.kpis)
    writer.name("age_min")
    intAdapter.toJson(writer, value_.age_min)
    writer.name("age_max")
    intAdapter.toJson(writer, value_.age_max)
    writer.name("interests")
    listOfStringAdapter.toJson(writer, value_.interests)
    writer.name("admins")
    listOfStringAdapter.toJson(writer, value_.admins)
    writer.name("owner")
    crewOwnerAdapter.toJson(writer, value_.owner)
    writer.name("location")
    crewLocationAdapter.toJson(writer, value_.location)
    writer.name("joined")
    nullableBooleanAdapter.toJson(writer, value_.joined)
    writer.name("channel_url")
    stringAdapter.toJson(writer, value_.channel_url)
    writer.name("invite_link")
    nullableStringAdapter.toJson(writer, value_.invite_link)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
