/*
 * Gives the credits history screen the signed-in user and pages of credit log entries, both read
 * from UserRepository.
 */
package com.obvonor.ui.home.profile.credits

import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.obvonor.model.CreditLogItem
import com.obvonor.network.Loading
import com.obvonor.network.NonNullMediatorLiveData
import com.obvonor.network.Result
import com.obvonor.network.notNull
import com.obvonor.repos.user.UserRepository
import com.obvonor.model.User

class CreditsHistoryViewModel constructor(private val userRepository: UserRepository) : ViewModel() {
    /**
     * Null users are dropped before the LiveData conversion, so observers never receive null.
     */
    val user: NonNullMediatorLiveData<User> = userRepository.user.filterNotNull().asLiveData().notNull()

    /**
     * Each call creates a new LiveData that emits Loading and then the repository result for that
     * page. The work stops five seconds after the last observer leaves.
     */
    fun credits(page : Int = 1, limit : Int? = null): LiveData<Result<List<CreditLogItem>>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        emit(userRepository.credits(page, limit))
    }
}
