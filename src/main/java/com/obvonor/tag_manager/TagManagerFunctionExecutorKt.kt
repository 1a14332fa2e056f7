@file:JvmName("TagManagerFunctionExecutorKt")

package com.obvonor.tag_manager

internal const val MEDIA_TYPE = "application/json; charset=utf-8"

/**
 * Required parameter. It is removed from the map before the body is built.
 */
internal const val URL_KEY = "url"

/**
 * Stripped from the key to form the header name.
 */
internal const val HEADERS_KEY_PREFIX = "header_"
