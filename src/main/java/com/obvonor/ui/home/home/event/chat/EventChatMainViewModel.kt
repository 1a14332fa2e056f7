package com.obvonor.ui.home.home.event.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.network.Failure
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder
import kotlinx.coroutines.launch

/**
 * Loads the event to know its main chat channel and whether the signed-in user hosts it: the host
 * gets the host layout (broadcast and contacts), anyone else the guest one.
 */
class EventChatMainViewModel(
    val eventId: String,
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
    private val counterHolder: CounterHolder
) : ViewModel() {
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isHostChat = MutableLiveData<Boolean>()
    val isHostChat: LiveData<Boolean> = _isHostChat

    var mainChatUrl: String = ""
        private set

    init {
        viewModelScope.launch {
            eventRepository.getItem(eventId, true).collect { result ->
                result.successValue?.let { event ->
                    mainChatUrl = event.main_chat_channel_url.orEmpty()
                    _isLoading.value = false
                    _isHostChat.value = event.organizer.id == userRepository.user.value?.id
                }
                if (result is Failure) _isLoading.value = false
            }
        }
    }
}
