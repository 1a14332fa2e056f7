package com.obvonor.utils.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatUser
import com.obvonor.model.User
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The support chat: sets Freshchat up, identifies the signed-in user (storing a newly made restore
 * id on the backend) and keeps the unread support messages in CounterHolder.freshDeskCounter.
 */
class FreshChatService(
    private val context: Context,
    private val userRepository: UserRepository,
    private val counterHolder: CounterHolder
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val freshchat get() = Freshchat.getInstance(context)
    private var registered = false

    private val restoreIdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val restoreId = freshchat.user.restoreId ?: return
            scope.launch { userRepository.setRestoreId(restoreId) }
        }
    }

    private val unreadCountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = updateUnreadCount()
    }

    fun initFreshchat() {
        freshchat.init(FreshchatConfig(APP_ID, APP_KEY))
        if (!registered) {
            registered = true
            LocalBroadcastManager.getInstance(context).apply {
                registerReceiver(restoreIdReceiver, IntentFilter(Freshchat.FRESHCHAT_USER_RESTORE_ID_GENERATED))
                registerReceiver(unreadCountReceiver, IntentFilter(Freshchat.FRESHCHAT_UNREAD_MESSAGE_COUNT_CHANGED))
            }
        }
        updateUnreadCount()
    }

    fun configureFreshchat(user: User) {
        freshchat.setUser(FreshchatUser().setFirstName(user.name).setLastName(user.surname).setEmail(user.email))
        user.freshchatData?.let { data ->
            freshchat.setUserProperties(mapOf(
                "top_host" to (data.isTopHost ?: false).toString(),
                "new_host" to (data.isNewHost ?: false).toString(),
                "accounting_area" to (data.accountingArea ?: "")
            ))
        }
        freshchat.identifyUser(user.id, user.freshchatId)
    }

    private fun updateUnreadCount() {
        freshchat.getUnreadCountAsync { _, count -> counterHolder.freshDeskCounter.value = count }
    }

    private companion object {
        const val APP_ID = "obvonor-support"
        const val APP_KEY = "obvonor-support-key"
    }
}
