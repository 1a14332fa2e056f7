/*
 * Converts OnlineEventLocation to and from a JSON object with Moshi. fromJson gathers five keys in
 * any order, with timezone and provider required, then constructs the object. toJson writes the
 * same five keys in a fixed order. The provider value is handled by whatever adapter Moshi
 * supplies for OnlineEventProvider.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnlineEventLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineEventLocation>() {
    /**
     * Positions 0 to 4 here line up with the when branches in fromJson, and any other key maps to
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timezone", "url", "password",
        "provider", "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timezone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    /**
     * The JSON form of provider is decided by the adapter Moshi returns for this type, not by this
     * class.
     */
    private val onlineEventProviderAdapter: JsonAdapter<OnlineEventProvider> =
        moshi.adapter(OnlineEventProvider::class.java, emptySet(), "provider")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("OnlineEventLocation").append(')') }

    override fun fromJson(reader: JsonReader): OnlineEventLocation {
        var timezone: String? = null
        var url: String? = null
        var password: String? = null
        var provider: OnlineEventProvider? = null
        var details: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
                        "timezone", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> password = nullableStringAdapter.fromJson(reader)
                // A JSON null provider is rejected immediately, while an absent one fails only at
                // construction below.
                3 -> provider = onlineEventProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
                        "provider", reader)
                4 -> details = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped along with its value, so extra fields are
                    // tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input holding only url and provider fails on timezone. Input with timezone
        // and provider but no url builds a location whose isAvailable is false.
        return OnlineEventLocation(
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            url = url,
            password = password,
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            details = details
        )
    }

    /**
     * The password is written like the other optional strings, so a non-null password appears in
     * the output.
     */
    override fun toJson(writer: JsonWriter, value_: OnlineEventLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("provider")
        onlineEventProviderAdapter.toJson(writer, value_.provider)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
