/*
 * Makes Glide load GlideUrl requests through the OkHttpClient that Koin provides under the name
 * glideClient, replacing Glide's default network loader. Koin must already be started when Glide
 * initializes, because the client is fetched then and a missing definition makes Koin throw.
 */
package com.obvonor.utils

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import okhttp3.OkHttpClient

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ObvonorGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = KoinJavaComponent.getKoin().get<OkHttpClient>(named("glideClient"))
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }
}
