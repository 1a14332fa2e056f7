package com.obvonor.network

import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

class GlideAuthenticationInterceptor(
    pref: SharedPreferences,
    private val internalApiBaseUrl: String
) :
    AuthenticationInterceptor(pref) {
    override fun intercept(chain: Interceptor.Chain): Response {
        // super.intercept runs only for URLs starting with internalApiBaseUrl; any other URL gets the
        // request unchanged.
        val isInternalApi = chain.request().url.toString().startsWith(internalApiBaseUrl)
        return if (isInternalApi) {
            super.intercept(chain)
        } else {
            chain.proceed(chain.request())
        }
    }
}
