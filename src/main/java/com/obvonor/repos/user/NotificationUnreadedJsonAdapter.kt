/*
 * Reads and writes NotificationUnreaded as a JSON object with one optional key. fromJson keeps the
 * last unread_notifications value seen, skips other keys, and tracks in a bit mask whether the key
 * appeared. The mask chooses between a direct constructor call and a cached reflective call to the
 * constructor that fills in defaults.
 */
package com.obvonor.repos.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationUnreadedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationUnreaded>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unread_notifications")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "unread_notifications")

  @Volatile
  private var constructorRef: Constructor<NotificationUnreaded>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NotificationUnreaded").append(')') }

  override fun fromJson(reader: JsonReader): NotificationUnreaded {
    var unread_notifications: Int? = null
    // All bits set means no parameter has been supplied yet; bit 0 is cleared once
    // unread_notifications is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // unread_notifications
          unread_notifications = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is -2 (only bit 0 cleared) when the key was present, so {"unread_notifications":3}
    // builds count 3 directly. An empty object {} leaves the mask at -1 and takes the defaults
    // path, which yields null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NotificationUnreaded(
          unread_notifications = unread_notifications
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor that applies the default values
      val localConstructor: Constructor<NotificationUnreaded> = this.constructorRef ?:
          NotificationUnreaded::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          unread_notifications,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotificationUnreaded?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unread_notifications")
    nullableIntAdapter.toJson(writer, value_.unread_notifications)
    writer.endObject()
  }
}
