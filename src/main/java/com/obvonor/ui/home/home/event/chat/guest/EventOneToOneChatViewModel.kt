/*
 * Finds or creates the one-to-one chat channel between a guest and the event host. On creation it
 * makes sure the user's chat id is loaded, looks up an existing event chat and otherwise requests
 * a new one; any url found is posted to oneToOneChannelUrl, from which isEmtpy is mapped. All work
 * runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.obvonor.ui.home.home.event.chat.guest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder

import kotlinx.coroutines.launch

class EventOneToOneChatViewModel(
    val eventId: String,
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
    counterHolder: CounterHolder
) : ViewModel() {
    private val _oneToOneChannelUrl = MutableLiveData<String>()
    var oneToOneChannelUrl: LiveData<String> = _oneToOneChannelUrl
    // Empty while no channel url has been received
    var isEmtpy: LiveData<Boolean> = Transformations.map(_oneToOneChannelUrl) {
        it == null
    }

    /**
     * asLiveData collects the counter holder's flow only while this LiveData has active observers.
     */
    val unreadEventChatCounts = counterHolder.unreadEventChatCounts.asLiveData()

    init {
        loadChat()
    }

    fun requestChat() {
        viewModelScope.launch {
            // The chat id is fetched only when missing, and before the chat call runs.
            if (userRepository.user_?.chat_id == null) {
                userRepository.getChatId()
            }
            val response = eventRepository.chatWithHost(eventId)
            val successValue = response.successValue
            // Only the first url is used; a failed call or empty list gives null, nothing is
            // posted and the empty view's button stays available.
            val channelUrl = successValue?.firstOrNull()
            channelUrl?.apply { _oneToOneChannelUrl.postValue(this) }
        }
    }

    private fun loadChat() {
        viewModelScope.launch {
            if (userRepository.user_?.chat_id == null) {
                userRepository.getChatId()
            }
            val response = eventRepository.eventChat(eventId)
            var channelPosted = false
            val successValue = response.successValue
            val channelUrl = successValue?.firstOrNull()
            channelUrl?.apply {
                _oneToOneChannelUrl.postValue(this)
                channelPosted = true
            }
            // No existing chat for this event, ask for a new one
            if (!channelPosted) {
                // requestChat launches its own coroutine, so this one ends without waiting for it.
                requestChat()
            }
        }
    }
}
