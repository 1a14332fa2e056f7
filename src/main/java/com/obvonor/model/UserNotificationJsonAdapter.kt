/*
 * Reads and writes UserNotification values as JSON objects with ten named fields, handing each
 * value to an adapter taken from the Moshi instance at construction. fromJson gathers the fields
 * into locals while walking the object and records in a bit mask which of the three optional
 * fields appeared. It then either calls the constructor directly or uses a cached reflective
 * constructor that lets the class fill in defaults for absent fields. toJson writes every field
 * back under the same names.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserNotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserNotification>() {
    /**
     * selectName returns a name's index in this list, so the order must match the branches of the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "image", "date", "read",
        "target", "text", "title", "attachments", "size")

    /**
     * Shared by id, icon, image and text, each of which rejects a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "read")

    /**
     * Same String type as stringAdapter, but here a null result is kept, for target.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "target")

    private val nullableNotificationTitleAdapter: JsonAdapter<NotificationTitle?> =
        moshi.adapter(NotificationTitle::class.java, emptySet(), "title")

    private val nullableListOfUserNotificationAttachmentsAdapter:
            JsonAdapter<List<UserNotificationAttachments>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            UserNotificationAttachments::class.java), emptySet(), "attachments")

    private val notificationSizeAdapter: JsonAdapter<NotificationSize> =
        moshi.adapter(NotificationSize::class.java, emptySet(), "size")

    /**
     * Holds the mask-taking constructor once it has been looked up; Volatile makes a stored value
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserNotification>? = null

    /**
     * 38 is the exact length: 21 characters for "GeneratedJsonAdapter(", 16 for the class name and
     * 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserNotification").append(')')
    }

    override fun fromJson(reader: JsonReader): UserNotification {
        var id: String? = null
        var icon: String? = null
        var image: String? = null
        var date: Date? = null
        var read: Boolean? = null
        var target: String? = null
        var text: String? = null
        var title: NotificationTitle? = null
        var attachments: List<UserNotificationAttachments>? = null
        var size: NotificationSize? = null
        // All bits start set, and a bit is cleared only when its optional field is read; bit i
        // matches constructor parameter i (target 5 → 0x20, title 7 → 0x80, attachments 8 →
        // 0x100).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other name gives -1; a repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here; a field that never appears is caught later by
                // missingProperty.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                }
                3 -> {
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                }
                4 -> {
                    read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read",
                        "read", reader)
                }
                5 -> {
                    target = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so a null in the JSON stays null
                    // instead of being replaced by a default.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                }
                7 -> {
                    title = nullableNotificationTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    attachments = nullableListOfUserNotificationAttachmentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    size = notificationSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                        "size", reader)
                }
            }
        }
        reader.endObject()
        // 0x1a0 is 0x20|0x80|0x100, so this holds only when all three optional fields were read;
        // with title absent, mask0 is ~0x120, bit 0x80 stays set and the else branch runs.
        if (mask0 == 0x1a0.inv()) {
            return UserNotification(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                read = read ?: throw Util.missingProperty("read", "read", reader),
                target = target,
                text = text ?: throw Util.missingProperty("text", "text", reader),
                title = title,
                attachments = attachments,
                size = size ?: throw Util.missingProperty("size", "size", reader),
            )
        } else {
            // Looks up the constructor taking the ten field types plus the Int mask and the marker
            // type; threads that race here may each look it up, and the last store wins.
            val localConstructor: Constructor<UserNotification> = this.constructorRef ?:
            UserNotification::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Date::class.java, Boolean::class.java,
                String::class.java, String::class.java, NotificationTitle::class.java,
                List::class.java, NotificationSize::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Set bits in mask0 tell this constructor which parameters to give their defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                icon ?: throw Util.missingProperty("icon", "icon", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                read ?: throw Util.missingProperty("read", "read", reader),
                target,
                text ?: throw Util.missingProperty("text", "text", reader),
                title,
                attachments,
                size ?: throw Util.missingProperty("size", "size", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserNotification?) {
        // Only non-null values reach the writing below; nullSafe() handles null first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null target, title or attachments is written as JSON null or dropped, depending on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        nullableNotificationTitleAdapter.toJson(writer, value_.title)
        writer.name("attachments")
        nullableListOfUserNotificationAttachmentsAdapter.toJson(writer, value_.attachments)
        writer.name("size")
        notificationSizeAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}
