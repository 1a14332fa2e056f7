/*
 * Backs the profile screen of one comehomer, identified by comehomerId. It loads the profile when
 * created and exposes its base info and sections as state flows. Follow, unfollow and unblock call
 * the user repository and, on success, reload the profile silently so the screen shows the new
 * state. Starting a chat goes through the user repository, a Sendbird connection and a channel
 * lookup, with chatLoading set for the whole path and the channel URL published as a one-shot
 * event. Config categories, business lines and the current user pass straight through from their
 * repositories.
 */
package com.obvonor.ui.comehomer_profile

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Category
import com.obvonor.model.ListMulti
import com.obvonor.model.comehomer_profile.ComehomerProfileBaseInfo
import com.obvonor.model.comehomer_profile.ComehomerProfileSection
import com.obvonor.network.DataSuccess
import com.obvonor.network.Success
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.home.chat.sendbirdConnect
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ComehomerProfileViewModel(
    private val comehomerId: String,
    private val comehomerRepository: ComehomerRepository,
    configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
) : BaseViewModel() {
    init {
        // Runs the first load with the loading variant, so the screen shows progress when it
        // opens.
        fetchComehomer(false)
    }

    /**
     * Stays null until the first DataSuccess, and a failed load leaves the previous value in
     * place.
     */
    private val _comehomer = MutableStateFlow<ComehomerProfileBaseInfo?>(null)
    val comehomer: StateFlow<ComehomerProfileBaseInfo?> =
        _comehomer.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _sections = MutableStateFlow<List<ComehomerProfileSection>?>(null)
    val sections: StateFlow<List<ComehomerProfileSection>?> =
        _sections.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _chatLoading = MutableStateFlow(false)
    val chatLoading: StateFlow<Boolean> =
        _chatLoading.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Has no replay, so a URL emitted while nothing collects chatChannelUrl is dropped rather than
     * kept for a later collector.
     */
    private val _chatChannelUrl = MutableSharedFlow<String>()
    val chatChannelUrl: SharedFlow<String> = _chatChannelUrl.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * filterNotNull holds back emissions until the config repository has a loaded value.
     */
    val categories: Flow<Map<Int, Category>> = configRepository.categories.filterNotNull()
    val businessLines: Flow<ListMulti> = configRepository.lines.filterNotNull()

    val user = userRepository.user

    fun fetchComehomer(isSilent: Boolean) = viewModelScope.launch {
        // The silent branch is the one used by the refreshes after follow, unfollow and unblock.
        val result = if (isSilent) {
            doCall { comehomerRepository.getComehomer(comehomerId = comehomerId) }
        } else {
            doCallWithLoading { comehomerRepository.getComehomer(comehomerId = comehomerId) }
        }
        if (result is DataSuccess) {
            // Base info and sections come from the same response, so they update together, and any
            // other result changes neither.
            _comehomer.emit(result.successValue!!.baseInfo)
            _sections.emit(result.successValue!!.items)
        }
    }

    fun startChat(userId: String) = doOnIoThread {
        // Each path below sets this back to false: a failed startChat, a failed connection, or the
        // channel lookup callback, whether or not it reported an error.
        _chatLoading.emit(true)
        val result = doCall { userRepository.startChat(userId = userId) }
        if (result is DataSuccess) {
            // The SDK callbacks run outside a coroutine, which is why each suspending emit inside
            // them is wrapped in viewModelScope.launch.
            sendbirdConnect(
                onSuccess = {
                    // The returned value is the channel URL to open
                    GroupChannel.getChannel(result.successValue!!) { groupChannel, e ->
                        e?.let {
                            // The error is printed, reported to Crashlytics and passed to onError,
                            // and the callback still goes on to the URL and loading steps.
                            it.printStackTrace()
                            Firebase.crashlytics.recordException(it)
                            onError(it)
                        }
                        groupChannel?.url?.let {
                            viewModelScope.launch {
                                _chatChannelUrl.emit(it)
                            }
                        }
                        viewModelScope.launch {
                            _chatLoading.emit(false)
                        }
                    }
                },
                onFailure = {
                    onError(it)
                    viewModelScope.launch {
                        _chatLoading.emit(false)
                    }
                }
            )
        } else {
            _chatLoading.emit(false)
        }
    }

    fun follow() = doOnIoThread {
        // Only a Success result triggers the silent reload, and other results are ignored here.
        when (doCall { userRepository.followUser(id = comehomerId) }) {
            is Success -> fetchComehomer(isSilent = true)
            else -> {}
        }
    }

    fun unfollow() = doOnIoThread {
        when (doCall { userRepository.unfollowUser(id = comehomerId) }) {
            is Success -> fetchComehomer(isSilent = true)
            else -> {}
        }
    }

    fun unBlock() = doOnIoThread {
        when (doCall { userRepository.unlockUser(id = comehomerId) }) {
            is Success -> fetchComehomer(isSilent = true)
            else -> {}
        }
    }

    /**
     * eventRepository.followEvent runs when this function is called, not when the flow is
     * collected, and the flow only replays that single result.
     */
    suspend fun followEvent(eventId: String) = flowOf(eventRepository.followEvent(eventId))

    suspend fun unfollowEvent(eventId: String) = flowOf(eventRepository.unfollowEvent(eventId))
}
