/*
 * Converts MangopayGetCheckoutInfoResponse to and from JSON keyed "event", "checkout",
 * "last_payment_method" and "available_payment_methods". fromJson reads each known key through a
 * Moshi adapter built in the constructor and skips unknown keys. It records in an int bitmask
 * whether the one defaulted parameter, the payment-method list, was present. After the object
 * closes, the mask picks the path. A present list calls the normal constructor, and an absent list
 * calls Kotlin's synthetic defaults constructor through reflection, cached in constructorRef.
 * toJson writes all four keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
public class MangopayGetCheckoutInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MangopayGetCheckoutInfoResponse>() {
  /**
   * The indices 0 to 3 returned by selectName follow this order and must match the branches in
   * fromJson; -1 marks an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "checkout", 
      "last_payment_method", "available_payment_methods")

  private val mangopayCheckoutInfoEventAdapter: JsonAdapter<MangopayCheckoutInfoEvent> =
      moshi.adapter(MangopayCheckoutInfoEvent::class.java, emptySet(), "event")

  private val mangopayCheckoutInfoAdapter: JsonAdapter<MangopayCheckoutInfo> =
      moshi.adapter(MangopayCheckoutInfo::class.java, emptySet(), "checkoutInfo")

  private val nullableMangopayPaymentMethodTypeAdapter:
      JsonAdapter<MangopayPaymentMethodType?> =
      moshi.adapter(MangopayPaymentMethodType::class.java, emptySet(), "lastUsedPaymentMethod")

  private val listOfMangopayPaymentMethodTypeAdapter:
      JsonAdapter<List<MangopayPaymentMethodType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MangopayPaymentMethodType::class.java), 
      emptySet(), "availablePaymentMethods")

  @Volatile
  private var constructorRef: Constructor<MangopayGetCheckoutInfoResponse>? = null

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("MangopayGetCheckoutInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MangopayGetCheckoutInfoResponse {
    var event: MangopayCheckoutInfoEvent? = null
    var checkoutInfo: MangopayCheckoutInfo? = null
    var lastUsedPaymentMethod: MangopayPaymentMethodType? = null
    var availablePaymentMethods: List<MangopayPaymentMethodType>? = null
    // Every bit starts set, meaning "use the default". Bit 3, value 8, stands for
    // availablePaymentMethods, the fourth constructor parameter. Reading that key clears it, so -1
    // becomes 0xfffffff7, which is -9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = mangopayCheckoutInfoEventAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("event", "event", reader)
        1 -> checkoutInfo = mangopayCheckoutInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("checkoutInfo", "checkout", reader)
        // A missing or null last_payment_method both leave this null; it has no default and is not
        // required.
        2 -> lastUsedPaymentMethod =
            nullableMangopayPaymentMethodTypeAdapter.fromJson(reader)
        3 -> {
          // An explicit JSON null fails here instead of falling back to the empty-list default.
          availablePaymentMethods = listOfMangopayPaymentMethodTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("availablePaymentMethods",
              "available_payment_methods", reader)
          // Clear the default bit of availablePaymentMethods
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
    // Example: {"event":…,"checkout":…,"available_payment_methods":[]} gives mask -9 and takes the
    // direct path. Without that key the mask stays -1 and takes the reflective path.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MangopayGetCheckoutInfoResponse(
          event = event ?: throw Util.missingProperty("event", "event", reader),
          checkoutInfo = checkoutInfo ?: throw Util.missingProperty("checkoutInfo", "checkout",
              reader),
          lastUsedPaymentMethod = lastUsedPaymentMethod,
          availablePaymentMethods = availablePaymentMethods as List<MangopayPaymentMethodType>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MangopayGetCheckoutInfoResponse> =
          this.constructorRef ?: MangopayGetCheckoutInfoResponse::class.java.getDeclaredConstructor(MangopayCheckoutInfoEvent::class.java,
              MangopayCheckoutInfo::class.java, MangopayPaymentMethodType::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The signature is the four parameter types, then an int mask and a
              // DefaultConstructorMarker, which is how Kotlin shapes a defaults constructor.
              this.constructorRef = it }
      // availablePaymentMethods is null here, but bit 3 is still set in mask0, so the constructor
      // substitutes emptyList(). The trailing null fills the marker slot.
      return localConstructor.newInstance(
          event ?: throw Util.missingProperty("event", "event", reader),
          checkoutInfo ?: throw Util.missingProperty("checkoutInfo", "checkout", reader),
          lastUsedPaymentMethod,
          availablePaymentMethods,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MangopayGetCheckoutInfoResponse?) {
    // A null response cannot be written directly; callers must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    mangopayCheckoutInfoEventAdapter.toJson(writer, value_.event)
    writer.name("checkout")
    mangopayCheckoutInfoAdapter.toJson(writer, value_.checkoutInfo)
    // A null lastUsedPaymentMethod is still written, as a JSON null under its key.
    writer.name("last_payment_method")
    nullableMangopayPaymentMethodTypeAdapter.toJson(writer, value_.lastUsedPaymentMethod)
    writer.name("available_payment_methods")
    listOfMangopayPaymentMethodTypeAdapter.toJson(writer, value_.availablePaymentMethods)
    writer.endObject()
  }
}
