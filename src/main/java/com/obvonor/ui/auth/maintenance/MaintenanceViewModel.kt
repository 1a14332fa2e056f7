/*
 * Holds the maintenance screen's subtitle and polls the server status on a Timer, posting Unit to
 * dismissLiveData once maintenance is reported off. The timer starts from init and is cancelled
 * either by the poll itself or in onCleared.
 */
package com.obvonor.ui.auth.maintenance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvonor.repos.maintenance.ServerMode
import com.obvonor.repos.maintenance.ServerStatusService
import com.obvonor.utils.services.RemoteConfigService
import java.util.Timer
import java.util.TimerTask

class MaintenanceViewModel(
    serverMode: ServerMode,
    val remoteConfig: RemoteConfigService
): ViewModel() {
    var subtitle: String = serverMode.text
    var _dismissLiveData = MutableLiveData<Unit>()
    var dismissLiveData: LiveData<Unit> = _dismissLiveData
    private var pollTimer: Timer? = null

    init {
        checkPeriodly()
    }

    // Polls the server status every 30 seconds until maintenance is over
    private fun checkPeriodly(){
        val timer = Timer()
        pollTimer = timer
        // Delay 0 runs the first check at once; the task runs on the Timer's thread, hence
        // postValue.
        timer.scheduleAtFixedRate(object : TimerTask(){
            override fun run() {
                ServerStatusService(remoteConfig).checkForUpdates {
                    if (!it.maintenanceEnabled){
                        timer.cancel()
                        _dismissLiveData.postValue(Unit)
                    }
                }
            }
        }, 0, 30_000)
    }

    /**
     * Stops polling if the view model is discarded before maintenance ends.
     */
    override fun onCleared() {
        pollTimer?.cancel()
        super.onCleared()
    }
}
