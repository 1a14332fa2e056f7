/*
 * Maps AcceptTosRequest to a JSON object whose single required member, policies, is an array of
 * items. The list adapter is resolved once from Moshi for List<AcceptTosRequestItem>, so each
 * element is decoded and encoded by the adapter Moshi holds for AcceptTosRequestItem. Unknown
 * members are skipped, so extra keys in the input do not fail the read.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AcceptTosRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptTosRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("policies")

    private val listOfAcceptTosRequestItemAdapter: JsonAdapter<List<AcceptTosRequestItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AcceptTosRequestItem::class.java), emptySet(), "policies")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AcceptTosRequest").append(')') }

    override fun fromJson(reader: JsonReader): AcceptTosRequest {
        var policies: List<AcceptTosRequestItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null or an
                    // absent member is rejected.
                    policies = listOfAcceptTosRequestItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("policies", "policies", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AcceptTosRequest(
            policies = policies ?: throw Util.missingProperty("policies", "policies", reader)
        )
    }

    /**
     * Passing null throws instead of writing JSON null; wrapping this adapter with nullSafe()
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: AcceptTosRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policies")
        listOfAcceptTosRequestItemAdapter.toJson(writer, value.policies)
        writer.endObject()
    }
}
