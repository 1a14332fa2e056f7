package com.obvonor.ui.home.chat.chat_list

import androidx.lifecycle.ViewModel
import com.obvonor.model.User
import com.obvonor.repos.user.UserRepository
import com.obvonor.utils.services.SendBirdService
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared by the chat list pages: the signed-in user, whose chat id tells the user's own channels.
 */
class ChatListViewModel(
    private val sendBirdService: SendBirdService,
    userRepository: UserRepository
) : ViewModel() {
    val user: StateFlow<User?> = userRepository.user
}
