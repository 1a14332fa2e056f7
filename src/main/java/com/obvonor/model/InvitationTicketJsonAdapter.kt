/*
 * Converts InvitationTicket to and from JSON with Moshi, handing each field to a type-specific
 * adapter obtained from the Moshi instance at construction. fromJson collects fields by key into
 * locals and records in mask0 which defaulted fields appeared. It then calls either the plain
 * constructor or the Kotlin synthetic defaults constructor, which is found by reflection and
 * cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class InvitationTicketJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationTicket>() {
    /**
     * The key order fixes the indexes that selectName returns, so cases 0 to 6 in fromJson depend
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "avatar",
        "isComehomer", "expiration_date", "status", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatar")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isComehomer")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "expirationDate")

    private val invitationTicketStatusAdapter: JsonAdapter<InvitationTicketStatus> =
        moshi.adapter(InvitationTicketStatus::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<InvitationTicket>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InvitationTicket").append(')')
    }

    override fun fromJson(reader: JsonReader): InvitationTicket {
        var id: String? = null
        var displayName: String? = null
        var avatar: String? = null
        var isComehomer: Boolean = false
        var expirationDate: Date? = null
        var status: InvitationTicketStatus? = null
        var link: String? = null
        // All bits start set, and a bit is cleared when its defaulted parameter is read: bit 2 for
        // avatar and bit 3 for isComehomer, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key throws here, before any missing-key check.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayName", "display_name", reader)
                }
                2 -> {
                    // An explicit null still clears the bit, so it counts as supplied rather than
                    // defaulted.
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffb).toInt()
                }
                3 -> {
                    isComehomer = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isComehomer", "isComehomer", reader)
                    mask0 = mask0 and (0xfffffff7).toInt()
                }
                4 -> {
                    expirationDate = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("expirationDate", "expiration_date", reader)
                }
                5 -> {
                    status = invitationTicketStatusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                }
                6 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared. For example, JSON lacking avatar leaves bit
        // 2 set, so mask0 is 0xfffffff7 and the reflective path runs, giving avatar its default
        // null.
        if (mask0 == (0xfffffff3).toInt()) {
            // All parameters with defaults are provided, we're good to go
            return InvitationTicket(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName",
                    "display_name", reader),
                avatar = avatar,
                isComehomer = isComehomer,
                expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                    "expiration_date", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val ctor = this.constructorRef ?: InvitationTicket::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Date::class.java, InvitationTicketStatus::class.java, String::class.java, Integer::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@InvitationTicketJsonAdapter.constructorRef = this }
        // The mask tells the synthetic constructor which arguments to replace with their defaults;
        // absent required fields still throw missingProperty.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            avatar,
            isComehomer,
            expirationDate ?: throw Util.missingProperty("expirationDate", "expiration_date",
                reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            link ?: throw Util.missingProperty("link", "link", reader),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: InvitationTicket?) {
        // Throws rather than writing JSON null, so this adapter by itself never emits null for a
        // ticket.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the same JSON names that fromJson matches, so written output reads back through
        // this adapter.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("isComehomer")
        booleanAdapter.toJson(writer, value.isComehomer)
        writer.name("expiration_date")
        dateAdapter.toJson(writer, value.expirationDate)
        writer.name("status")
        invitationTicketStatusAdapter.toJson(writer, value.status)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
