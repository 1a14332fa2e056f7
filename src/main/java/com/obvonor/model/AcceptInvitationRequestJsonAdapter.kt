/*
 * Converts AcceptInvitationRequest to and from a JSON object for Moshi. The options table fixes
 * the index each known key maps to. fromJson walks the object's members into local variables and
 * builds the request after the object closes, and toJson writes both keys in a fixed order. Both
 * fields share one nullable String adapter, so an absent key and an explicit null both decode to
 * null, and neither fails the read.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AcceptInvitationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptInvitationRequest>() {
    /**
     * Index 0 is email_address and 1 is changed_display_name; selectName returns these positions,
     * so reordering this list means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email_address",
            "changed_display_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "emailAddress")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("AcceptInvitationRequest").append(')') }

    override fun fromJson(reader: JsonReader): AcceptInvitationRequest {
        var emailAddress: String? = null
        var changedDisplayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> emailAddress = nullableStringAdapter.fromJson(reader)
                1 -> changedDisplayName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AcceptInvitationRequest(
            emailAddress = emailAddress,
            changedDisplayName = changedDisplayName,
        )
    }

    override fun toJson(writer: JsonWriter, value: AcceptInvitationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        // When the writer's serializeNulls setting is off, a null value drops this name from the
        // output as well.
        nullableStringAdapter.toJson(writer, value.emailAddress)
        writer.name("changed_display_name")
        nullableStringAdapter.toJson(writer, value.changedDisplayName)
        writer.endObject()
    }
}
