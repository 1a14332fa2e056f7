/*
 * Adds a "JWT <token>" Authorization header to each outgoing request when a stored access token is
 * defined. Otherwise it passes the request on unchanged.
 */
package com.obvonor.network

import android.content.SharedPreferences
import android.util.Log
import com.obvonor.repos.accessToken
import com.obvonor.repos.isUndefined
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

open class AuthenticationInterceptor(
        private val pref: SharedPreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // The token is read from preferences on every call, so a newly saved token applies to the
        // next request.
        val access = pref.accessToken

        return if (!access.isUndefined()) {
            val request = original.newBuilder()
                    .header("Authorization", "JWT $access")
                    .build()
            Log.i("request", request.url.toString())
            chain.proceed(request)
        } else {
            chain.proceed(original)
        }
    }

}
