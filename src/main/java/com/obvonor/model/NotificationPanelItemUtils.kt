/*
 * Gives each panel action a drawable id for its icon and a string resource id for its label. Both
 * when blocks are exhaustive, so a new enum constant won't compile until both are extended. Java
 * callers see these extensions in the class NotificationPanelItemKt.
 */
@file:JvmName("NotificationPanelItemKt")

package com.obvonor.model

import com.obvonor.R

val NotificationPanelItem.image get() = when (this)
{
    NotificationPanelItem.MarkAllAsReaded -> R.drawable.notificationmarkicon
    NotificationPanelItem.SilenceAll -> R.drawable.notificationsilenceicon
    NotificationPanelItem.RemoveAll -> R.drawable.notificationbinicon
}
val NotificationPanelItem.text get() = when (this)
{
    NotificationPanelItem.MarkAllAsReaded -> R.string.notification_mark_all_button
    NotificationPanelItem.SilenceAll -> R.string.notification_silence_all_button
    NotificationPanelItem.RemoveAll -> R.string.notification_delete_all_button
}
