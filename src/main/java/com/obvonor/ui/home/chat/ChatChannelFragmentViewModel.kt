/*
 * Loads a Sendbird group channel for the current user and exposes it, plus any errors, as flows
 * for the chat screen. A caller passes the channel URL through init, and the init block waits
 * until both a user and a URL exist. With no user, it asks the repository for the chat id;
 * otherwise it connects to Sendbird and fetches the channel.
 */
package com.obvonor.ui.home.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.User
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class ChatChannelFragmentViewModel(val userRepository: UserRepository) : BaseViewModel() {
    /**
     * Starts collecting right away, because the init block subscribes to it, and stays null until
     * the repository emits.
     */
    val user = userRepository.user.stateIn(viewModelScope, SharingStarted.Lazily, null)

    val _channelUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    private val _exception = MutableSharedFlow<Exception>()
    /**
     * With no replay, exceptions raised before anything collects this flow are dropped, and later
     * collectors see only new ones.
     */
    val exception = _exception.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        0
    )
    private val _channel: MutableStateFlow<GroupChannel?> = MutableStateFlow(null)
    val channel: StateFlow<GroupChannel?> = _channel.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    init {
        viewModelScope.launch {
            // filterNotNull keeps the initial null URL out, so nothing runs until init is called,
            // and collectLatest cancels unfinished handling when the user or URL changes.
            combine(user, _channelUrl.filterNotNull()) { currentUser, channelUrl ->
                currentUser to channelUrl
            }.collectLatest { chatFragmentProp ->
                if (chatFragmentProp.first != null) {
                    sendbirdConnect({
                        setupChat(chatFragmentProp.second)
                    })
                } else updateUser()
            }
        }
    }

    private fun setupChat(channelUrl: String) =
        viewModelScope.launch {
            // The Sendbird callback runs outside a coroutine, so emitting the channel needs its
            // own launch.
            GroupChannel.getChannel(channelUrl) { groupChannel, e ->
                if (e != null) {
                    emitException(e)
                    return@getChannel
                }

                if (groupChannel != null) viewModelScope.launch {
                    _channel.emit(groupChannel)
                } else emitException(Exception("channel is null, channelUrl: $channelUrl"))
            }
        }

    private fun emitException(exception: Exception) = viewModelScope.launch {
        _exception.emit(exception)
    }

    /**
     * A StateFlow ignores a value equal to the current one, so calling this twice with the same
     * URL does not fetch again.
     */
    fun init(channelUrl: String) = viewModelScope.launch { _channelUrl.emit(channelUrl) }
    suspend fun updateUser() {
        doCall { userRepository.getChatId() }
    }

    fun deleteMessageForAdmin(crewId: String, messageId: String) =
        viewModelScope.launch { doCall { userRepository.deleteChatMessage(crewId, messageId) } }

    // Emits Loading first, then the repository result.
    fun getUserIdFromChat(chatId: String): LiveData<Result<String>> =
                liveData(EmptyCoroutineContext, 5000L) {
                    emit(Loading)
                    emit(userRepository.getUserIdFromChat(chatId))
                }
}
