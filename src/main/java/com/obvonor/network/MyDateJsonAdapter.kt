/*
 * Wraps Moshi's RFC 3339 date adapter so that a malformed date string reads as null instead of
 * failing the whole document. Only JsonDataException is swallowed, and writing is delegated
 * unchanged.
 */
package com.obvonor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

class MyDateJsonAdapter : JsonAdapter<Date>() {
    private val _adapter = Rfc3339DateJsonAdapter()

    override fun fromJson(reader: JsonReader): Date? {
        return try {
            _adapter.fromJson(reader);
        } catch (e: JsonDataException) {
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        _adapter.toJson(writer, value)
    }
}
