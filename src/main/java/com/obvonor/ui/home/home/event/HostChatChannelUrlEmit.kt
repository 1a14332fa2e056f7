/*
 * Emits Loading, then the host chat result for the view model's event.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.network.Loading
import com.obvonor.network.Result

suspend fun EventDetailViewModel.hostChatChannelUrlEmit(scope: LiveDataScope<Result<List<String>>>) {
    scope.emit(Loading)

    // When the user or its chat_id is null, a chat id is requested before the host chat call.
    if (userRepository.user_2?.chat_id == null)
        userRepository.getChatId()

    scope.emit(eventRepository.chatWithHost(eventId))
}
