/*
 * Builds a location tip from link parameters. create Base64-decodes the "location" parameter into
 * UTF-8 JSON, parses it as a LinkPosition through Moshi, and copies its latitude, longitude and
 * radius. It returns a TipsData carrying the id only when all three are usable, and null
 * otherwise.
 */
package com.obvonor.model

import android.util.Base64
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.text.Charsets

data class TipsData(
    var id: String?,
    var latitude: Double?,
    var longitude: Double?,
    var radius: String?,
) {
    companion object {

        fun create(id: String, params: Map<String, String>?, moshi: Moshi): TipsData? {

            if (params == null) {
                return null
            }

            val data = TipsData(null, null, null, null)
            // Without a location parameter the fields stay null, so create returns null below.
            params["location"]?.let {

                val adapter: JsonAdapter<LinkPosition> = moshi.adapter(LinkPosition::class.java)
                adapter.fromJson(String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8))?.also { linkPos ->
                    data.latitude = linkPos.latitude
                    data.longitude = linkPos.longitude
                    data.radius = linkPos.radius
                }
            }

            // An empty radius fails just like a null one, so radius "" yields null even when both
            // coordinates are set.
            if (data.latitude != null && data.longitude != null && !(data.radius.isNullOrEmpty())) {
                data.id = id
                return data
            }

            return null
        }
    }
}
