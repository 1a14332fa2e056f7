/*
 * Sets up app-wide services when the process starts and sends the user to the maintenance or
 * update screen when the server asks. onCreate stores the instance for the companion helpers and
 * starts Koin first, because the OneSignal handler and the Sendbird setup both use the
 * UserRepository taken from Koin. The two receivers are registered with ObservableCenter, so
 * maintenance and force-update notifications lead to checkServiceStatus or the update screen.
 * checkServiceStatus also runs once at the end of onCreate.
 */
package com.obvonor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import com.obvonor.model.isComplete
import com.obvonor.model.toSendbirdUserInfo
import com.obvonor.network.NetworkStatusTracker
import com.obvonor.repos.maintenance.ServerStatusService
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.UpdateAppActivity
import com.obvonor.ui.auth.maintenance.MaintenanceActivity
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.chat.pushHandler
import com.obvonor.ui.home.chat.sendbirdInitialize
import com.obvonor.utils.NotificationType
import com.obvonor.utils.ObservableCenter
import com.obvonor.utils.services.RemoteConfigService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.sendbird.android.push.SendbirdPushHelper
import org.json.JSONException
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinComponent
import org.koin.core.context.startKoin

const val isBetaVersion: Boolean = false

private const val TAG = "MyApplication"
class MyApplication: Application(), KoinComponent {

    /**
     * The intent's contents are ignored; each maintenance notification just runs the remote-config
     * status check again.
     */
    private val serverStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkServiceStatus()
        }
    }
    private val updateAppReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an activity; CLEAR_TOP with SINGLE_TOP reuses an open
            // UpdateAppActivity instead of stacking another one.
            Intent(applicationContext, UpdateAppActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(this)
            }
        }
    }

    companion object {
        /**
         * Set at the start of onCreate; the companion helpers below throw
         * UninitializedPropertyAccessException if they are called before that.
         */
        lateinit var instance: Application
        /**
         * Lazy, so the Firebase analytics instance is only fetched on first use.
         */
        val defaultFirebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }

        fun getString(string: Int): String = instance.getString(string)

        fun getString(string: Int, vararg args: Any): String = instance.getString(string, *args)

        val isDarkMode: Boolean
            get() {
                // The mask keeps only the night bits of uiMode, so the result is true only for
                // UI_MODE_NIGHT_YES; NIGHT_NO and NIGHT_UNDEFINED both give false.
                return (instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so the code started below can already use the companion
        // helpers.
        instance = this

        FirebaseCrashlytics.getInstance().sendUnsentReports()

        NetworkStatusTracker.initialize(applicationContext)

        startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            androidFileProperties()
            koin.loadModules(listOf(koinModule))
            // Loading the modules and creating the root scope here is what lets getKoin().get()
            // resolve UserRepository just after this block.
            koin.createRootScope()
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        }
        // The handler reads repository.user.value when a notification is opened, so it sees the
        // login state at that moment, not at startup.
        val repository: UserRepository = getKoin().get()
        //OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setNotificationOpenedHandler { result ->
            val link = try { result.notification?.additionalData?.get("target") as? String }catch (e:JSONException) {null}

            //Send intent to open chat on HomeActivity after receive notification
            if(repository.user.value.isComplete()) {
                Intent(applicationContext, HomeActivity::class.java).apply {
                    action = "notification_opened_action"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("notification_target_extra", link)
                    putExtra("notification_subtitle_extra", result.notification.body)
                    putExtra("notification_image_extra", result.notification.bigPicture)
                    putExtra("notification_title_extra", result.notification.title)
                    if(result.notification.additionalData?.has("id") == true){
                        // When the payload has an id and the target is the literal text "null",
                        // this second putExtra replaces the target; for example, id 42 gives
                        // notification/42.
                        if(link == "null"){
                            putExtra("notification_target_extra", "notification/" + result.notification.additionalData.getInt("id"))
                        }
                    }
                    startActivity(this)
                }
            }else   Log.w(TAG, "User not logged, ignore notification")
        }
        //Sendbird initialization
        val sendbirdId = getKoin().getProperty<String>("sendbirdId")!!
        // User info is null when the repository has no user; on success, the Sendbird push handler
        // is registered.
        sendbirdInitialize(this, sendbirdId, repository.user.value?.toSendbirdUserInfo(),
            {  SendbirdPushHelper.registerPushHandler(pushHandler)},
            { e ->
                Log.i("SendbirdInit Failed", e.localizedMessage)
            })

        ObservableCenter.addObserver(this, NotificationType.maintenanceMode, serverStatusReceiver)
        // Force-update notifications go to updateAppReceiver, which opens the update screen.
        ObservableCenter.addObserver(this, NotificationType.forceUpdate, updateAppReceiver)

        // Checks the server status once at startup, as well as each time a maintenance
        // notification arrives.
        checkServiceStatus()

    }

    private fun checkServiceStatus() {
        // A new ServerStatusService is built on each call from the RemoteConfigService held in
        // Koin.
        val service: ServerStatusService = ServerStatusService(getKoin().get<RemoteConfigService>())
        service.checkForUpdates { maintenanceMode ->
            if (maintenanceMode.maintenanceEnabled) {
                try {
                    Intent(applicationContext, MaintenanceActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // putExtra only accepts this object if it is Serializable or Parcelable;
                        // the maintenance screen receives it under the "maintenanceMode" key.
                        putExtra("maintenanceMode", maintenanceMode)
                        startActivity(this)
                    }
                }catch (e: Throwable) {
                    // Failing to open the maintenance screen is ignored
                }

            }
        }
    }
}
