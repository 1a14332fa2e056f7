/*
 * Converts UkGbpPayout values to and from JSON objects with Moshi. fromJson matches each key by
 * its index in a fixed option list, reads the value through an adapter for its type into a local
 * variable, and skips unknown keys. It then checks the required values and builds the object,
 * either directly or through a reflectively found constructor that is cached in a volatile field.
 * toJson writes all ten keys in a fixed order, emitting postalCode under the key zip_code.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UkGbpPayoutJsonAdapter(moshi: Moshi) : JsonAdapter<UkGbpPayout>() {
  /**
   * Each name's position is the index selectName returns in fromJson, so reordering this list
   * needs the when branches renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payout_method_id",
      "account_type", "name", "surname", "country", "address", "zip_code", "city",
      "account_number", "sort_code")

  /**
   * Shared by every nullable string key, not only payout_method_id; a JSON null here simply yields
   * a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "payout_method_id")

  private val payoutAccountTypeAdapter: JsonAdapter<PayoutAccountType> =
      moshi.adapter(PayoutAccountType::class.java, emptySet(), "account_type")

  /**
   * Used for address, account_number and sort_code; a JSON null from it makes fromJson throw
   * unexpectedNull straight away.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Filled on the first payload that needs the default-argument constructor and reused afterwards;
   * volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<UkGbpPayout>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UkGbpPayout").append(')')
    }

  override fun fromJson(reader: JsonReader): UkGbpPayout {
    // Each set bit asks the synthetic constructor to apply that parameter's default; -1 sets every
    // bit, and only bit 0 is ever cleared.
    var mask0 = -1
    var payout_method_id: String? = null
    var account_type: PayoutAccountType? = null
    var name: String? = null
    var surname: String? = null
    var country: String? = null
    var address: String? = null
    var postalCode: String? = null
    var city: String? = null
    var account_number: String? = null
    var sort_code: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 -> {
          payout_method_id = nullableStringAdapter.fromJson(reader)
          // Clear the default-argument bit: payout_method_id was given explicitly.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> account_type = payoutAccountTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("account_type", "account_type", reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> surname = nullableStringAdapter.fromJson(reader)
        4 -> country = nullableStringAdapter.fromJson(reader)
        5 -> address = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("address", "address", reader)
        6 -> postalCode = nullableStringAdapter.fromJson(reader)
        7 -> city = nullableStringAdapter.fromJson(reader)
        8 -> account_number = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("account_number", "account_number", reader)
        9 -> sort_code = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sort_code", "sort_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload with payout_method_id leaves mask0 at -2 and takes the direct call, while
    // one without it stays at -1 and goes reflective. Required keys absent from the payload fail
    // only here, after the whole object is read, with missingProperty.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every defaulted parameter is present, so the primary constructor can be used.
      return UkGbpPayout(
          payout_method_id = payout_method_id,
          account_type = account_type ?: throw Util.missingProperty("account_type",
              "account_type", reader),
          name = name,
          surname = surname,
          country = country,
          address = address ?: throw Util.missingProperty("address", "address", reader),
          postalCode = postalCode,
          city = city,
          account_number = account_number ?: throw Util.missingProperty("account_number",
              "account_number", reader),
          sort_code = sort_code ?: throw Util.missingProperty("sort_code", "sort_code",
              reader)
      )
    } else {
      // Missing defaults are filled in by the synthetic default-argument constructor.
      val localConstructor: Constructor<UkGbpPayout> = this.constructorRef ?:
          UkGbpPayout::class.java.getDeclaredConstructor(String::class.java,
          PayoutAccountType::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The Int mask follows the ten values and the marker slot stays null, matching the parameter
      // types requested from getDeclaredConstructor above.
      return localConstructor.newInstance(
          payout_method_id,
          account_type ?: throw Util.missingProperty("account_type", "account_type", reader),
          name,
          surname,
          country,
          address ?: throw Util.missingProperty("address", "address", reader),
          postalCode,
          city,
          account_number ?: throw Util.missingProperty("account_number", "account_number",
              reader),
          sort_code ?: throw Util.missingProperty("sort_code", "sort_code", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes keys in the same order and under the same names as options, so fromJson maps each
   * written key back to the same property.
   */
  override fun toJson(writer: JsonWriter, value_: UkGbpPayout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payout_method_id")
    nullableStringAdapter.toJson(writer, value_.payout_method_id)
    writer.name("account_type")
    payoutAccountTypeAdapter.toJson(writer, value_.account_type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("zip_code")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("account_number")
    stringAdapter.toJson(writer, value_.account_number)
    writer.name("sort_code")
    stringAdapter.toJson(writer, value_.sort_code)
    writer.endObject()
  }
}
