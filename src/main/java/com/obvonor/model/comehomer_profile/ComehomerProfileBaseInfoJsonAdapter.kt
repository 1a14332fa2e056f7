/*
 * Reads and writes ComehomerProfileBaseInfo as a JSON object with the keys "user",
 * "profileProgress" and "photos", and hands each value to an adapter taken from the given Moshi
 * instance at construction. fromJson gathers the three fields into locals while the keys arrive in
 * any order. It builds the object only after endObject, so a missing required field is reported at
 * that point. toJson always writes the keys in one fixed order.
 */
package com.obvonor.model.comehomer_profile

import com.obvonor.model.BaseComehomer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComehomerProfileBaseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComehomerProfileBaseInfo>() {
    /**
     * Key order matters: selectName returns the position in this list, and the when branches in
     * fromJson match positions 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "profileProgress",
            "photos")

    private val baseComehomerAdapter: JsonAdapter<BaseComehomer> =
            moshi.adapter(BaseComehomer::class.java, emptySet(), "profile")

    private val nullableComehomerProfileProgressAdapter:
            JsonAdapter<ComehomerProfileProgress?> =
            moshi.adapter(ComehomerProfileProgress::class.java, emptySet(), "profileProgress")

    private val listOfComehomerProfilePhotoAdapter:
            JsonAdapter<List<ComehomerProfilePhoto>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ComehomerProfilePhoto::class.java), emptySet(), "photos")

    /**
     * The capacity of 46 equals the result length: 21 characters for the prefix, 24 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ComehomerProfileBaseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ComehomerProfileBaseInfo {
        var profile: BaseComehomer? = null
        var profileProgress: ComehomerProfileProgress? = null
        var photos: List<ComehomerProfilePhoto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "user" fails here, while a missing "user" key fails
                // later, when the object is built.
                0 -> profile = baseComehomerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("profile", "user", reader)
                // There is no null check, so progress may be null or left out.
                1 -> profileProgress = nullableComehomerProfileProgressAdapter.fromJson(reader)
                2 -> photos = listOfComehomerProfilePhotoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("photos", "photos", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComehomerProfileBaseInfo(
                profile = profile ?: throw Util.missingProperty("profile", "user", reader),
                profileProgress = profileProgress,
                photos = photos ?: throw Util.missingProperty("photos", "photos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComehomerProfileBaseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        baseComehomerAdapter.toJson(writer, value_.profile)
        writer.name("profileProgress")
        nullableComehomerProfileProgressAdapter.toJson(writer, value_.profileProgress)
        writer.name("photos")
        listOfComehomerProfilePhotoAdapter.toJson(writer, value_.photos)
        writer.endObject()
    }
}
