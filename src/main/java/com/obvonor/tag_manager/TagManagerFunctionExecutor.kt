/*
 * Sends a tag's parameters as an HTTP POST when Tag Manager runs this custom tag. execute splits
 * the parameter map into the target URL, the request headers and a JSON body built from whatever
 * is left. It sends the request synchronously through an OkHttpClient that Koin supplies under the
 * "externalClient" qualifier. Any exception is logged and reported to Crashlytics rather than
 * thrown, including a missing or non-string URL.
 */
package com.obvonor.tag_manager

import android.util.Log
import com.google.android.gms.tagmanager.CustomTagProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.core.qualifier.StringQualifier
import org.koin.java.KoinJavaComponent

internal const val MEDIA_TYPE = "application/json; charset=utf-8"

internal const val URL_KEY = "url"

internal const val HEADERS_KEY_PREFIX = "header_"

class TagManagerFunctionExecutor : CustomTagProvider {
    // Parameters prefixed with "header_" become request headers; the remaining ones are posted as JSON to "url".
    override fun execute(params: MutableMap<String, Any>) {
        try {
            // The cast throws if "url" is absent or not a String, and the catch below handles
            // that.
            val url = params[URL_KEY] as String
            // For example, "header_Authorization" becomes the header "Authorization", and its
            // value is converted with toString.
            val headers = params
                .filterKeys { it.startsWith(HEADERS_KEY_PREFIX) }
                .mapKeys {
                    it.key.removePrefix(
                        HEADERS_KEY_PREFIX
                    )
                }
                .mapValues {
                    it.value.toString()
                }
            // These removals change the caller's map, so the JSON body holds only the keys that
            // are neither the URL nor headers.
            params.remove(URL_KEY)
            params.entries.removeIf { it.key.startsWith(HEADERS_KEY_PREFIX) }

            val json = JSONObject(params)
            val requestBody = json.toString().toRequestBody(MEDIA_TYPE.toMediaType())
            val postRequest: Request = Request.Builder()
                .url(url)
                .headers(headers.toHeaders())
                .post(requestBody)
                .build()
            // OkHttp's execute() blocks until the response arrives.
            val response = client.newCall(postRequest).execute()

            Log.d("tagmanager response", (response.body?.string() ?: "null"))
        } catch (e: Exception) {
            Log.d("tagmanager exception", e.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Koin resolves the client lazily, on its first use inside execute.
     */
    private val client: OkHttpClient by KoinJavaComponent.inject(
        OkHttpClient::class.java,
        StringQualifier("externalClient")
    )
}
