/*
 * Gives the splash screen one-line access to injected collaborators: the repository's cached user,
 * a suspending refresh of it and a reset, the stored first-open flag, and an app update trigger.
 */
package com.obvonor.ui.splash

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.obvonor.AppUpdater
import com.obvonor.model.User
import com.obvonor.network.Result
import com.obvonor.repos.firstOpen
import com.obvonor.repos.user.UserRepository

class SplashViewModel(
    private val appUpdater: AppUpdater,
    private val userRepository: UserRepository,
    private val pref: SharedPreferences
) : ViewModel() {
    fun updateApp() {

        appUpdater.update()
    }

    val user: User?
        get() = userRepository.user_

    fun resetUser() {
        userRepository.resetUser()
    }

    /**
     * Suspends until the repository's refresh finishes and returns its success or failure as is.
     */
    suspend fun refreshUser(): Result<User> {
        return userRepository.refreshMe()
    }

    val firstOpen: Boolean
        get() = pref.firstOpen
}
