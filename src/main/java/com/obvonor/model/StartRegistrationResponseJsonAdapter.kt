/*
 * Converts StartRegistrationResponse to and from JSON with a single String adapter for all four
 * keys, each of which matches its property name. fromJson gathers the values into nullable locals
 * in any key order and then calls the constructor, which fails if any key is absent or null.
 * toJson writes the four keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartRegistrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StartRegistrationResponse>() {
    /**
     * selectName returns indices 0 to 3 in this order, and the when branches in fromJson rely on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessKey",
        "preregistrationData",
        "cardRegistrationUrl",
        "cardRegistrationId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessKey")

    override fun toString(): String = "GeneratedJsonAdapter(StartRegistrationResponse)"

    override fun fromJson(reader: JsonReader): StartRegistrationResponse {
        var accessKey: String? = null
        var preregistrationData: String? = null
        var cardRegistrationUrl: String? = null
        var cardRegistrationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null fails here at once and names the key; a duplicate key
                // replaces the earlier value.
                0 -> accessKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessKey", "accessKey", reader)
                1 -> preregistrationData = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preregistrationData", "preregistrationData", reader)
                2 -> cardRegistrationUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardRegistrationUrl", "cardRegistrationUrl", reader)
                3 -> cardRegistrationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardRegistrationId", "cardRegistrationId", reader)
                else -> {}
            }
        }
        reader.endObject()

        // No mask is needed because no property has a default: a key that never appears leaves its
        // local null, and missingProperty throws even when the other three keys are present.
        return StartRegistrationResponse(
            accessKey = accessKey ?: throw Util.missingProperty("accessKey", "accessKey", reader),
            preregistrationData = preregistrationData ?: throw Util.missingProperty("preregistrationData", "preregistrationData", reader),
            cardRegistrationUrl = cardRegistrationUrl ?: throw Util.missingProperty("cardRegistrationUrl", "cardRegistrationUrl", reader),
            cardRegistrationId = cardRegistrationId ?: throw Util.missingProperty("cardRegistrationId", "cardRegistrationId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartRegistrationResponse?) {
        // Null input throws; wrap the adapter with nullSafe to write nullable values.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accessKey"); stringAdapter.toJson(writer, value_.accessKey)
        writer.name("preregistrationData"); stringAdapter.toJson(writer, value_.preregistrationData)
        writer.name("cardRegistrationUrl"); stringAdapter.toJson(writer, value_.cardRegistrationUrl)
        writer.name("cardRegistrationId"); stringAdapter.toJson(writer, value_.cardRegistrationId)
        writer.endObject()
    }
}
