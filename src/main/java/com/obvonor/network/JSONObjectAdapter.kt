/*
 * Moshi adapter pair for org.json JSONObject. Reading consumes one JSON value and converts it only
 * if it is an object; arrays and primitives yield null. Writing emits the object's serialized text
 * as raw JSON.
 */
package com.obvonor.network

import okio.Buffer
import org.json.JSONObject

object JSONObjectAdapter {
    @com.squareup.moshi.FromJson
    fun fromJson(reader: com.squareup.moshi.JsonReader): JSONObject? {
        val jsonValue = reader.readJsonValue()
        return if (jsonValue is Map<*, *>) JSONObject(jsonValue) else null
    }
    @com.squareup.moshi.ToJson
    fun toJson(writer: com.squareup.moshi.JsonWriter, value: JSONObject?) {
        if (value != null) {
            val buffer = Buffer()
            buffer.writeUtf8(value.toString())
            writer.value(buffer)
        }
    }
}
