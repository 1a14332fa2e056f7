/*
 * Notification kinds whose value string is exactly the constant's name.
 */
package com.obvonor.utils

import com.obvonor.network.EnumValueString

enum class NotificationType : EnumValueString {
    maintenanceMode,
    follow,
    forceUpdate;

    override val value: String get() = name
}
