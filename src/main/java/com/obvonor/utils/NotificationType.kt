package com.obvonor.utils

/**
 * The lowercase names are kept exactly, because name and valueOf are case-sensitive.
 */
enum class NotificationType {
    maintenanceMode,
    follow,
    forceUpdate
}
