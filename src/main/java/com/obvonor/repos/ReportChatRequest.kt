package com.obvonor.repos

import com.squareup.moshi.JsonClass

/**
 * Request for reporting a chat
 * @param message Chat message
 * @param screenshot Screen shot of chat
 */
@JsonClass(generateAdapter = true)
data class ReportChatRequest(val message: String, val screenshot: String)
