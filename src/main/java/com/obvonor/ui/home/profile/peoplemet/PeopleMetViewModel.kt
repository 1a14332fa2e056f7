/*
 * Serves the people-met screen by fetching pages of people met through UserRepository and keeping
 * successful pages in peopleMet. Follow and unfollow calls return LiveData that emits Loading and
 * then the repository result.
 */
package com.obvonor.ui.home.profile.peoplemet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.FollowResponse
import com.obvonor.model.PeopleMet
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PeopleMetViewModel(
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Read once at construction; the non-null assertion throws if the repository has no user yet.
     */
    val user: User = userRepository.user_!!
    /**
     * Holds one PeopleMet per successfully fetched page, in fetch order, starting empty.
     */
    val peopleMet = MutableLiveData<MutableList<PeopleMet>>(mutableListOf())

    // Replaces the collected pages with the first one
    fun refresh(): Job = viewModelScope.launch {
        val latest = userRepository.getPeopleMet(0)
        if (latest is DataSuccess) {
            peopleMet.value = mutableListOf(latest.data)
        }
    }

    /**
     * The liveData block runs only once observed, and is cancelled if it has no observer for 5000
     * ms.
     */
    fun getPeopleMet(page: Int = 1): LiveData<Result<PeopleMet>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        val result = userRepository.getPeopleMet(page)
        if (result is DataSuccess) {
            // Failed results are not stored but are still emitted below.
            peopleMet.value?.add(result.data)
        }
        emit(result)
    }

    fun followOrganizer(id: String): LiveData<Result<FollowResponse>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        emit(userRepository.followUser(id, "met"))
    }

    fun unfollowOrganizer(id: String): LiveData<Result<FollowResponse>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        emit(userRepository.unfollowUser(id))
    }

}
