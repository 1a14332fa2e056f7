/*
 * Maps the profile JSON, an object with "baseInfo" and a list under "items", to ComehomerProfile
 * and back. Both nested adapters come from the Moshi instance at construction. The list adapter
 * hands each element to whatever adapter Moshi resolves for ComehomerProfileSection. fromJson
 * requires both keys with non-null values, skips any other keys, and keeps the last occurrence
 * when a key repeats. toJson writes baseInfo before items.
 */
package com.obvonor.model.comehomer_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComehomerProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ComehomerProfile>() {

    private val options: JsonReader.Options = JsonReader.Options.of("baseInfo", "items")

    private val comehomerProfileBaseInfoAdapter: JsonAdapter<ComehomerProfileBaseInfo> =
            moshi.adapter(ComehomerProfileBaseInfo::class.java, emptySet(), "baseInfo")

    /**
     * The adapter is built from the parameterized type List<ComehomerProfileSection>, so elements
     * are read as sections and not as untyped values.
     */
    private val listOfComehomerProfileSectionAdapter:
            JsonAdapter<List<ComehomerProfileSection>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ComehomerProfileSection::class.java), emptySet(), "items")

    override fun toString(): String =
            buildString(38) { append("GeneratedJsonAdapter(").append("ComehomerProfile").append(')') }

    override fun fromJson(reader: JsonReader): ComehomerProfile {
        var baseInfo: ComehomerProfileBaseInfo? = null
        var items: List<ComehomerProfileSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> baseInfo = comehomerProfileBaseInfoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("baseInfo", "baseInfo", reader)
                // An empty array is accepted and gives an empty list. Only a JSON null is rejected
                // here.
                1 -> items = listOfComehomerProfileSectionAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if both keys are missing the error names baseInfo.
        return ComehomerProfile(
                baseInfo = baseInfo ?: throw Util.missingProperty("baseInfo", "baseInfo", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseInfo")
        comehomerProfileBaseInfoAdapter.toJson(writer, value_.baseInfo)
        writer.name("items")
        listOfComehomerProfileSectionAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
