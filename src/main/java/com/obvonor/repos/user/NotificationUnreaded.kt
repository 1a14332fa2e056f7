/*
 * Moshi-parsed count of unread notifications, null when the key is absent.
 */
package com.obvonor.repos.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationUnreaded(
    var unread_notifications: Int? = null
)
