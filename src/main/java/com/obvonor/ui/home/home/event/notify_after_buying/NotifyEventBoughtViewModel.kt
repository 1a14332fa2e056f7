/*
 * Lets the user notify an audience about a bought event. notifyParticipation sends the audience
 * key for the fixed eventId through the base loading wrapper, and only on success emits a
 * localized confirmation through onCompleted. setList holds the chosen key in list, and user
 * exposes the repository's non-null user as LiveData.
 */
package com.obvonor.ui.home.home.event.notify_after_buying

import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.NonNullMediatorLiveData
import com.obvonor.network.notNull
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class NotifyEventBoughtViewModel(
        private val eventRepository: EventRepository,
        private val eventId: String,
        userRepository: UserRepository
) : BaseViewModel() {

    private val _onCompleted = MutableSharedFlow<String>()
    /**
     * Lazily starts collecting at the first subscriber and replays nothing, so a message emitted
     * before anyone collects is dropped.
     */
    val onCompleted: SharedFlow<String> = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily)

    val user: NonNullMediatorLiveData<User> = userRepository.user.filterNotNull().asLiveData().notNull()

    val list = MutableLiveData<String>(null)

    fun notifyParticipation(list: String): Job = viewModelScope.launch {
        val response = doCallWithLoading {
            eventRepository.notifyEvent(eventId, list)
        }
        // Any other response emits nothing.
        if (response is DataSuccess<*>) {
            // Only "matches" and "followers" get their own text; any other key falls back to the
            // selection message.
            val message = MyApplication.getString(
                    when (list) {
                        "matches" -> R.string.notifications_messages_event_notified_to_matches
                        "followers" -> R.string.notifications_messages_event_notified_to_followers
                        else -> R.string.notifications_messages_event_notified_to_matches_selection
                    }
            )
            _onCompleted.emit(message)
        }
    }

    fun setList(newList: String?) {
        // postValue works from any thread, but rapid calls before the main thread applies them
        // keep only the last value.
        list.postValue(newList)
    }
}
