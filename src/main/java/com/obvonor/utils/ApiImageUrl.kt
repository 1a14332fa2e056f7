package com.obvonor.utils

import org.koin.java.KoinJavaComponent

/**
 * Hands [block] the full address of an image the API serves at [path] (relative to the "apiUrl"
 * Koin property, which ends in "/"). Glide's authentication interceptor signs requests to that host.
 */
fun buildApiImageUrl(path: String, block: (url: String) -> Unit) {
    block(KoinJavaComponent.getKoin().getProperty("apiUrl").orEmpty() + path)
}
