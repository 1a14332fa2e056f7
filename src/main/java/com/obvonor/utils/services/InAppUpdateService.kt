package com.obvonor.utils.services

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.obvonor.R
import com.obvonor.widgets.topsnakebar.TSnackbar
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import org.koin.android.ext.android.getKoin
import java.lang.ref.WeakReference

/**
 * Staleness must exceed this many days, so 6 days qualifies and 5 does not.
 */
private const val DAYS_FOR_FLEXIBLE_UPDATE = 5

/**
 * Checked before the flexible threshold, so at 11 or more stale days an allowed immediate update
 * is chosen first.
 */
private const val DAYS_FOR_IMMEDIATE_UPDATE = 10

/**
 * Request code the activity receives with the update flow's result.
 */
private const val UPDATE_CODE = 10

class InAppUpdateService(
    private val activity: WeakReference<Activity>
) {

    /**
     * Created on first use; callers check that the activity is still alive first, because the
     * reference is dereferenced with !! here.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity.get()!!)
    }
    private var appUpdateInfo: Task<AppUpdateInfo>? = null

    /**
     * Checks for available updates based on the remote configuration.
     *
     * This function fetches the update priorities from the remote configuration service and then
     * invokes the in-app update checker with the highest update priority.
     */
    fun checkForUpdates() {
        // If the activity has been collected, no check is made.
        activity.get()?.let { activity ->
            val remoteConfigService = activity.getKoin().get<RemoteConfigService>()
            // The callback runs only when the remote fetch succeeds, so a failed fetch skips the
            // update check.
            remoteConfigService.getUpdatePriorities { updatePriorities ->
                inAppUpdateChecker(getRemoteConfigUpdatePriority(updatePriorities))
            }
        }
    }

    /**
     * Checks and initiates an in-app update process if available.
     *
     * @param remoteConfigUpdatePriority If set, it overrides the default update priority.
     * @see AppUpdateInfo for more information about the update availability and priority.
     * @see startUpdateFlow for more information about the update flow.
     * @see AppUpdateType for more information about the update types supported.
     *
     * This function checks if there is any update available for the app. If an update is available,
     * it determines the update type based on the update priority and the number of days since the
     * update became available. Priority 4 starts a flexible update and priority 5 an immediate one;
     * for other priorities an immediate update is started after more than
     * [DAYS_FOR_IMMEDIATE_UPDATE] days and a flexible one after more than [DAYS_FOR_FLEXIBLE_UPDATE] days.
     *
     * If a remoteConfigUpdatePriority is provided, it overrides the default update priority. This is
     * useful for controlling updates via Firebase Remote Config when a specific version of the app needs to
     * enforce an update.
     */
    private fun inAppUpdateChecker(remoteConfigUpdatePriority: Int?) {
        if (activity.get() == null) return
        // Stored so that inAppUpdateStatus can read the install status later.
        appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo?.addOnSuccessListener { info ->
            val daysFromUpdate = info.clientVersionStalenessDays() ?: -1
            // A remote priority replaces the Play priority even when it is lower.
            val updatePriority = remoteConfigUpdatePriority ?: info.updatePriority()

            if (info.updateAvailability() == UPDATE_AVAILABLE) {
                when (updatePriority) {
                    4 -> {
                        if (info.isUpdateTypeAllowed(FLEXIBLE)) {
                            startUpdateFlow(appUpdateManager, info, FLEXIBLE)
                        }
                    }

                    5 -> {
                        if (info.isUpdateTypeAllowed(IMMEDIATE)) {
                            startUpdateFlow(appUpdateManager, info, IMMEDIATE)
                        }
                    }

                    else -> {
                        // With priority 0, 7 stale days gives flexible and 12 gives immediate. If
                        // immediate is not allowed at 12 days, the flexible branch still applies.
                        if (daysFromUpdate > DAYS_FOR_IMMEDIATE_UPDATE && info.isUpdateTypeAllowed(
                                IMMEDIATE
                            )
                        ) {
                            startUpdateFlow(appUpdateManager, info, IMMEDIATE)
                        } else if (daysFromUpdate > DAYS_FOR_FLEXIBLE_UPDATE && info.isUpdateTypeAllowed(
                                FLEXIBLE
                            )
                        ) {
                            startUpdateFlow(appUpdateManager, info, FLEXIBLE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Retrieves the update priority from a map based on remote configuration settings.
     *
     * @param updatePriorities A map containing update priorities, where keys are version codes and values are the priorities.
     * @return The highest update priority among the matching version codes or null if none applies.
     *
     * This function filters the map for entries with keys greater than 607,
     * finds the entry with the highest update priority, and returns that priority.
     * If no entry meets the criteria, it returns null.
     */
    private fun getRemoteConfigUpdatePriority(updatePriorities: Map<Int, Int>): Int? {
        // Only entries keyed above 607 count. For example, {600:5, 610:4, 620:2} gives 4. An empty
        // result gives null, and the Play priority is then used.
        return updatePriorities.filterKeys { itVersionCode -> itVersionCode > 607 }
            .toList().maxByOrNull { it.second }?.second
    }

    /**
     * Checks the status of the last requested update info and, once the update
     * is downloaded, prompts the user to complete it.
     */
    fun inAppUpdateStatus() {
        // Does nothing until checkForUpdates has stored a task.
        appUpdateInfo?.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                //CHECK THIS if is used registerListener instead
                showAppDownloaded()
            }
        }
    }

    /**
     * Displays a snackbar indicating that the app update has been downloaded
     * and prompts the user to complete the update process.
     */
    private fun showAppDownloaded() {
        val activity = activity.get() ?: return
        // The window's content root serves as the snackbar anchor.
        val snackBarView = activity.findViewById<View>(android.R.id.content)
        val toastMessage = activity.getString(R.string.update_completed)
        TSnackbar.make(
            snackBarView,
            toastMessage,
            ContextCompat.getDrawable(activity, R.drawable.img_9989)!!,
            TSnackbar.LENGTH_LONG
        ) {
            // completeUpdate installs the downloaded flexible update and restarts the app.
            appUpdateManager.completeUpdate()
        }.show()
    }

    /**
     * Starts the update flow for the app by initiating the update process with the given [AppUpdateManager],
     * [AppUpdateInfo], and [updateType].
     */
    private fun startUpdateFlow(
        manager: AppUpdateManager, info: AppUpdateInfo, updateType: Int
    ) {
        // Prepare the listener.
        val listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showAppDownloaded()
            }
        }
        // If the activity is gone, the listener is never registered.
        val activity = activity.get() ?: return
        manager.startUpdateFlowForResult(
            info,
            activity,
            AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true)
                .build(),
            UPDATE_CODE
        )
        // Registered after starting the flow; a DOWNLOADED state triggers the same prompt.
        manager.registerListener(listener)
    }
}
