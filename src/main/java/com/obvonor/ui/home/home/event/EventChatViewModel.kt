package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.obvonor.model.Event
import com.obvonor.model.User
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.DEFAULT_TIMEOUT

class EventChatViewModel(private val userRepository: UserRepository, private val eventRepository: EventRepository,
                         counterHolder: CounterHolder
) : ViewModel() {
    var eventId: String = ""
    val unreadEventChatCounts = counterHolder.unreadEventChatCounts.asLiveData()

    var chatUrls: List<String> = emptyList()

    fun getUser(): User = userRepository.user_!!

    fun getEvent(eventId: String): LiveData<Result<Event>> = eventRepository.getItem(eventId, true).asLiveData()

    fun getChatId() = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
        emit(Loading)
        emit(userRepository.getChatId())
    }

    fun eventChat() = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
        emit(Loading)
        emit(eventRepository.eventChat(eventId))
    }

    fun eventChatById(eventId: String) = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
        emit(Loading)
        emit(eventRepository.eventChat(eventId))
    }
}
