package com.obvonor.network

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every backend call carries: the platform and the device language.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("platform", "android")
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build()
        )
}
