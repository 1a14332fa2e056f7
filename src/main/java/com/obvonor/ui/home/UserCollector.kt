/*
 * Turns each emitted User into setup or teardown of the signed-in session, and both paths first
 * set the analytics user id. A null user clears stored user data, web storage, push and chat
 * registration, rebinds the Koin module and hands off to the authentication screen. A signed-in
 * user configures chat, push, crash reporting and config. It then routes a pending campaign link
 * before any pending URI.
 */
package com.obvonor.ui.home

import android.net.Uri
import android.util.Log
import android.webkit.WebStorage
import androidx.lifecycle.lifecycleScope
import com.obvonor.koinModule
import com.obvonor.model.User
import com.obvonor.model.toOneSignalTags
import com.obvonor.model.toSendbirdUserInfo
import com.obvonor.repos.clearUser
import com.obvonor.repos.user.CampaignType
import com.obvonor.ui.notificationAlert
import com.obvonor.ui.toAuthActivity
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.utils.services.AnalyticsService
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class UserCollector(
    private val activity: HomeActivity,
) : FlowCollector<User?> {
    override suspend fun emit(user: User?) {
        Log.d("HomeActivity", "Collecting User")
        AnalyticsService.userId = user?.id
        // On the sign-out path, finish follows startActivity so the home screen is not left on the
        // back stack.
        if (user == null) {
            activity.pref.clearUser()
            WebStorage.getInstance().deleteAllData()
            OneSignal.removeExternalUserId()
            OneSignal.setNotificationWillShowInForegroundHandler(null)
            activity.sendBirdService.unregister()
            // Remove current bindings and create new ones
            unloadKoinModules(koinModule)
            loadKoinModules(koinModule)
            activity.startActivity(activity.toAuthActivity())
            activity.finish()
        } else {
            // A signed-in user clears the URI held by AuthenticationActivity.
            AuthenticationActivity.pendingUri = null

            activity.freshChatService.configureFreshchat(user)

            activity.userRepository.updatePendingReviews()
            OneSignal.setExternalUserId(user.id)
            OneSignal.sendTags(user.toOneSignalTags())
            // While the app is in the foreground, a notification is shown as an in-app alert.
            // Tapping the alert routes to the additionalData "target" string, and nothing is
            // routed when that value is missing or is not a string.
            OneSignal.setNotificationWillShowInForegroundHandler({ foregroundEvent ->
                Log.i("notifsication", foregroundEvent.notification.body)
                activity.notificationAlert(foregroundEvent.notification.body) {
                    val s = foregroundEvent.notification.additionalData?.opt("target") as? String
                    s?.let {
                        activity.router(Uri.parse(it))
                    }
                }
                // Completing with null tells OneSignal not to display the notification itself, so
                // only the in-app alert appears.
                foregroundEvent.complete(null)

            })
            Firebase.crashlytics.setUserId(user.id)
            Firebase.crashlytics.setCustomKey("user_display_name", "${user.name} ${user.surname}")
            activity.configRepository.refreshConfig()
            // Chat registration happens only for users with a chat_id, and the sendbirdId Koin
            // property must be set or the !! throws.
            if (user.chat_id != null) {
                activity.sendBirdService.register(activity.getKoin().getProperty("sendbirdId")!!, user.toSendbirdUserInfo())
            }
            activity.notificationsViewModel.getNotificationsCount()
            // A pending campaign is consumed once because the field is cleared first. Tracking
            // runs in a coroutine while routing to targetLink happens immediately. Acquisition
            // campaigns use trackAcquisition, and every other type uses trackMarketing.
            activity.userRepository.pendingCampaing?.also { campaign ->
                activity.userRepository.pendingCampaing = null
                activity.lifecycleScope.launch {
                    when (campaign.type) {
                        CampaignType.acquisition -> activity.userRepository.trackAcquisition(campaign.body)
                        else -> activity.userRepository.trackMarketing(campaign.body)
                    }
                }
                activity.router(Uri.parse(campaign.targetLink))
            }
            // Routed after any campaign link, then cleared so it opens once. A link the splash was
            // given at a cold start (obvonor://events/<id>) is read as HomeActivity reads one it gets.
            HomeActivity.pendingUri?.let {
                activity.router(it.asSiteLink())
                HomeActivity.pendingUri = null
            }
        }
    }
}
