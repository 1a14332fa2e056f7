/*
 * A no-argument callback that passes the stored intent to activity.notificationOpened.
 */
package com.obvonor.ui.home

import android.content.Intent

class NotificationOpenedAction(private val activity: HomeActivity, private val intent: Intent) : () -> Unit {
    override fun invoke() {
        activity.notificationOpened(intent)
    }

}
