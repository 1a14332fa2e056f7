package com.obvonor.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * In-process notification bus: each NotificationType is a local broadcast whose action is the
 * type's name, and the props travel as the intent's extras.
 */
object ObservableCenter {

    fun addObserver(context: Context, notificationType: NotificationType, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(notificationType.name))
    }

    fun postNotification(context: Context, notificationType: NotificationType, props: Map<String, Any?>?) {
        postNotificationWithBundle(context, notificationType, bundleOf(*(props ?: emptyMap()).toList().toTypedArray()))
    }

    fun postNotificationWithBundle(context: Context, notificationType: NotificationType, bundle: Bundle) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(notificationType.name).putExtras(bundle))
    }
}
