/*
 * Reads and writes a GroupChannelData as a JSON object with the keys "end_date" and "title". Each
 * value is handed to an adapter taken from the Moshi instance given to the constructor. On
 * reading, "end_date" is required while "title" may be null or absent.
 */
package com.obvonor.ui.home.chat

class GroupChannelDataJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<GroupChannelData>() {
    /**
     * The order of the names sets the indices that selectName returns: 0 for "end_date" and 1 for
     * "title", which the when branches below rely on.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("end_date", "title")

    private val dateAdapter: com.squareup.moshi.JsonAdapter<java.util.Date> = moshi.adapter(java.util.Date::class.java, emptySet(), "end_date")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("GroupChannelData").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): GroupChannelData {
        var end_date: java.util.Date? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for end_date fails here. A missing key instead fails after
                // the loop with missingProperty.
                0 ->
                    end_date = dateAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("end_date", "end_date", reader)
                // Title accepts a null value, and it stays null when the key is absent.
                1 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupChannelData(end_date ?: throw com.squareup.moshi.internal.Util.missingProperty("end_date", "end_date", reader), title)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: GroupChannelData?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("end_date")
        dateAdapter.toJson(writer, value_.end_date)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
