/*
 * Converts InvitedFriend values to and from a JSON object with the keys first_name, last_name and
 * gender, using Moshi's streaming reader and writer. fromJson walks the object key by key. It
 * matches each name against the options table by index and hands the value to the String or Gender
 * adapter obtained from the Moshi instance. toJson writes the same three keys in a fixed order.
 * All three properties are required, so a JSON null or an absent key ends in an exception rather
 * than a partly filled object.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitedFriendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvitedFriend>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is first_name, 1 is
     * last_name and 2 is gender.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "gender")

    /**
     * One adapter serves both first_name and last_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("InvitedFriend").append(')')
    }

    override fun fromJson(reader: JsonReader): InvitedFriend {
        var name: String? = null
        var surname: String? = null
        var gender: Gender? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present but holds null fails here, apart from the missing-key
                // check after the loop; the error names both the Kotlin property and the JSON key.
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "first_name",
                        reader)
                1 -> surname = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "last_name",
                        reader)
                2 -> gender = this.genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, which throws here.
        return InvitedFriend(
            name = name ?: throw Util.missingProperty("name", "first_name", reader),
            surname = surname ?: throw Util.missingProperty("surname", "last_name", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvitedFriend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, value_.surname)
        writer.name("gender")
        this.genderAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }
}
