package com.obvonor.ui.home.profile.verify.switch_account

import androidx.lifecycle.ViewModel
import com.obvonor.model.User
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The account the user switched to, as the repository holds it.
 */
class SwitchAccountCompletedViewModel(userRepository: UserRepository) : ViewModel() {
    val user: StateFlow<User?> = userRepository.user
}
