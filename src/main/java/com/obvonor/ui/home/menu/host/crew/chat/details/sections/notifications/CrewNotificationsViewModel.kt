/*
 * Loads a chat channel by id, reads the user's push trigger option on it as an on/off flag, and
 * flips that option on request. The initial load and each toggle run in one coroutine tracked by
 * job. The Sendbird callback calls are wrapped with suspendCoroutine. After each write the option
 * is read back and posted, so observers see the channel's stored value rather than the one
 * requested.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.sections.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.ui.home.chat.getChannelCoroutine
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CrewNotificationsViewModel(var groupId: String) : ViewModel() {

    val _notificationEnabled = MutableLiveData<Boolean>()
    val notificationEnabled: LiveData<Boolean> = _notificationEnabled

    var group: GroupChannel? = null
    private var job: Job? = null

    init {
        job = viewModelScope.launch {
            try {
                group = getChannelCoroutine(groupId)

                _notificationEnabled.postValue(getState())
            } catch (e: Exception) {
                // The option stays unknown when it cannot be read.
            }
            job = null
        }
    }

    fun switchMode() {
        // Taps are dropped while the load or an earlier toggle is still running, so a toggle
        // cannot start before the channel is fetched.
        if (job == null || job?.isActive == false) {
            job = viewModelScope.launch {
                try {
                    setState()

                    _notificationEnabled.postValue(getState())
                } catch (e: Exception) {
                    // The last shown state is kept when the option cannot be changed.
                }
                job = null
            }
        }
    }

    /**
     * Both ALL and DEFAULT count as enabled, and any other option counts as disabled.
     */
    private suspend fun getState() = suspendCoroutine<Boolean> {
        group?.getMyPushTriggerOption { state, error ->
            if (error != null) it.resumeWithException(error)
            else it.resume(state == GroupChannel.PushTriggerOption.ALL || state == GroupChannel.PushTriggerOption.DEFAULT)
        }
    }

    /**
     * Writes the opposite of the last posted value: true becomes OFF and false becomes ALL.
     */
    private suspend fun setState() = suspendCoroutine<Unit> {
        group?.setMyPushTriggerOption(
            if (notificationEnabled.value!!) GroupChannel.PushTriggerOption.OFF
            else GroupChannel.PushTriggerOption.ALL
        ) { error ->
            if (error != null) it.resumeWithException(error)
            else it.resume(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job = null
    }
}
