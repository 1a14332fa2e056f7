/*
 * Enumerates three bulk notification actions, whose icon and label come from extension properties
 * in NotificationPanelItemUtils.
 */
package com.obvonor.model

enum class NotificationPanelItem
{
    MarkAllAsReaded,
    SilenceAll,
    RemoveAll
}
