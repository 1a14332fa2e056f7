/*
 * Supplies the channel fragment with a remote-configured member threshold for notification
 * suppression, and drives the compressor loading state.
 */
package com.obvonor.ui.home.chat.video_compressor

import androidx.lifecycle.viewModelScope
import com.obvonor.ui.BaseViewModel
import com.obvonor.utils.services.RemoteConfigService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomChatChannelViewModel(
    remoteConfig: RemoteConfigService,
) : BaseViewModel() {

    val minChatMembersForNotificationSuppression: Int = remoteConfig.getMinCrewMemberToSuppressChatNotifications()

    fun showCompressorLoading(isLoading: Boolean): Job =
        viewModelScope.launch {
            // Publishes to the base class's _loading flow from a coroutine, since emit suspends.
            _loading.emit(isLoading)
        }
}
