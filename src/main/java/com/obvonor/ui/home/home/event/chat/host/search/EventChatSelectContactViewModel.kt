/*
 * Backs a screen that lists an event's participants and opens a chat with one of them. The
 * participant list is LiveData that first emits Loading and then the repository result for
 * eventId. The liveData block keeps running for DEFAULT_TIMEOUT after the last observer leaves.
 * requestChat runs on the IO dispatcher, makes sure the user's chat id is loaded, and then asks
 * the event repository to start a chat.
 */
package com.obvonor.ui.home.home.event.chat.host.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obvonor.model.Participant
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class EventChatSelectContactViewModel(
    val eventId: String,
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository
) : ViewModel() {


    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    var participants: LiveData<Result<List<Participant>>> = liveData(
        EmptyCoroutineContext, DEFAULT_TIMEOUT
    ) {
        // Dispatch loading state
        emit(Loading)
        emit(eventRepository.getParticipants(eventId))
    }

    suspend fun requestChat(userId: String):String? = withContext(dispatcher){
        // The chat id is fetched only when the cached user is null or has no chat_id, so repeated
        // calls skip that request.
        if (userRepository.user_?.chat_id == null) {
            userRepository.getChatId()
        }
        // Yields null whenever the chat request has no success value, so callers must handle a
        // missing channel url.
        eventRepository.chatWithGuest(eventId , userId).successValue?.channel_url
    }

}
