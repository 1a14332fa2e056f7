/*
 * Immutable value holding a notification's message text, route string and integer id, compared by
 * all three fields.
 */
package com.obvonor.utils.services

data class SendBirdNotification(
    val message: String,
    val route: String,
    val notificationId: Int,
)
