/*
 * Converts between JSON objects and UserStatus for Moshi, reading and writing eleven boolean
 * properties under fixed keys. fromJson walks the object once, matching each key by its index in
 * options and storing the value in a local. For the seven optional properties, it also clears a
 * bit in mask0. After the object closes, it calls the plain constructor when every optional key
 * was seen. Otherwise it calls the defaults-aware constructor reflectively and caches it in
 * constructorRef. toJson writes every key in a fixed order through the same booleanAdapter.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStatus>() {
  /**
   * The order of these names fixes the indices that selectName returns and the when branches in
   * fromJson match, so reordering them means renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("superhost", "host", "ambassador",
      "trainer", "top_customer", "coach", "mentor", "partner", "creator", "crew_creator",
      "expert_host")

  /**
   * One Boolean adapter serves every property in both directions; superhost is just the field name
   * given at lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "superhost")

  /**
   * Filled by fromJson on the first read that lacks an optional key; Volatile makes the stored
   * Constructor visible to other threads, and concurrent first calls may each look it up and store
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<UserStatus>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserStatus").append(')')
  }

  override fun fromJson(reader: JsonReader): UserStatus {
    var superhost: Boolean? = null
    var host: Boolean? = null
    var ambassador: Boolean? = null
    // Optional properties start as false so the !! reads in the direct-construction branch never
    // see null, while the required ones start null so an absent key can be detected.
    var trainer: Boolean? = false
    var top_customer: Boolean? = null
    var coach: Boolean? = false
    var mentor: Boolean? = false
    var partner: Boolean? = false
    var creator: Boolean? = false
    var crew_creator: Boolean? = false
    var expert_host: Boolean? = false
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here at once, whereas an absent key is only caught after endObject
          // when the object is built.
          superhost = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("superhost", "superhost", reader)
        }
        1 -> {
          host = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
        }
        2 -> {
          ambassador = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ambassador",
              "ambassador", reader)
        }
        3 -> {
          trainer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainer",
              "trainer", reader)
          // Bit 3 matches trainer's position in the constructor's parameter list; each optional
          // branch clears the bit of its own position, 5 through 10 for coach to expert_host.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          top_customer = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("top_customer", "top_customer", reader)
        }
        5 -> {
          coach = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coach", "coach",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          mentor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mentor", "mentor",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          partner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
              "partner", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          creator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creator",
              "creator", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          crew_creator = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("crew_creator", "crew_creator", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          expert_host = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("expert_host", "expert_host", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff817 is -1 with bits 3 and 5 to 10 cleared, meaning every optional key was present, so
    // all values are known and the primary constructor can be called directly.
    if (mask0 == 0xfffff817.toInt()) {
      return UserStatus(
        superhost = superhost ?: throw Util.missingProperty("superhost", "superhost", reader),
        host = host ?: throw Util.missingProperty("host", "host", reader),
        ambassador = ambassador ?: throw Util.missingProperty("ambassador", "ambassador", reader),
        trainer = trainer!!,
        top_customer = top_customer ?: throw Util.missingProperty("top_customer", "top_customer",
            reader),
        coach = coach!!,
        mentor = mentor!!,
        partner = partner!!,
        creator = creator!!,
        crew_creator = crew_creator!!,
        expert_host = expert_host!!
      )
    } else {
      // Example: JSON with only the four required keys plus trainer leaves mask0 at 0xfffffff7, so
      // bits 5 to 10 stay set and this constructor uses its defaults for coach through expert_host
      // while taking trainer from the argument; its signature is the eleven booleans, the Int mask
      // and the marker type.
      val localConstructor: Constructor<UserStatus> = this.constructorRef ?: UserStatus::class.java.
          getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required properties are still checked on this path, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          superhost ?: throw Util.missingProperty("superhost", "superhost", reader),
          host ?: throw Util.missingProperty("host", "host", reader),
          ambassador ?: throw Util.missingProperty("ambassador", "ambassador", reader),
          trainer, // optional
          top_customer ?: throw Util.missingProperty("top_customer", "top_customer", reader),
          coach, // optional
          mentor, // optional
          partner, // optional
          creator, // optional
          crew_creator, // optional
          expert_host, // optional
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written regardless of its value, so the output always has all eleven keys; a
   * null root value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: UserStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("superhost")
    booleanAdapter.toJson(writer, value_.superhost)
    writer.name("host")
    booleanAdapter.toJson(writer, value_.host)
    writer.name("ambassador")
    booleanAdapter.toJson(writer, value_.ambassador)
    writer.name("trainer")
    booleanAdapter.toJson(writer, value_.trainer)
    writer.name("top_customer")
    booleanAdapter.toJson(writer, value_.top_customer)
    writer.name("coach")
    booleanAdapter.toJson(writer, value_.coach)
    writer.name("mentor")
    booleanAdapter.toJson(writer, value_.mentor)
    writer.name("partner")
    booleanAdapter.toJson(writer, value_.partner)
    writer.name("creator")
    booleanAdapter.toJson(writer, value_.creator)
    writer.name("crew_creator")
    booleanAdapter.toJson(writer, value_.crew_creator)
    writer.name("expert_host")
    booleanAdapter.toJson(writer, value_.expert_host)
    writer.endObject()
  }
}
