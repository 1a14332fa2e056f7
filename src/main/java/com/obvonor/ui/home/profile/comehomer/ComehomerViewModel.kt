/*
 * Holds the state of the comehomer profile screen. The profile is kept in comehomer, which starts
 * as Loading. It is filled either directly by setComehomer or by fetchComehomer through the user
 * repository. report reads the profile back from comehomer. Each action method returns a new
 * LiveData that emits Loading and then the repository result.
 */
package com.obvonor.ui.home.profile.comehomer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obvonor.model.Comehomer
import com.obvonor.model.Experience
import com.obvonor.model.FollowResponse
import com.obvonor.model.NotificationBody
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.LiveEvent

private const val TAG = "ComehomerViewModel"

class ComehomerViewModel(
    private val comehomerRepository: ComehomerRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * The current user is read once, when the view model is created. The !! throws if
     * userRepository.user_ is null at that point.
     */
    val user: User = userRepository.user_!!
    var eventId: String? = null

    /**
     * The initial Loading value means observers see a loading state until setComehomer or
     * fetchComehomer succeeds.
     */
    private val _comehomer = MutableLiveData<Result<Comehomer>>(Loading)
    val comehomer: LiveData<Result<Comehomer>> = _comehomer
    val shouldCloseBottomSheet = MutableLiveData<LiveEvent<Boolean>>()
    /**
     * This does nothing until the owner assigns a callback to it.
     */
    var navigateToPrivacyControl : () -> Unit = {}

    fun setShouldCloseBottomsheet(){
        shouldCloseBottomSheet.value = LiveEvent(true)
    }

    fun setComehomer(comehomer: Comehomer) {
        _comehomer.value = DataSuccess(comehomer)
    }

    /**
     * Both assignments set value, which LiveData accepts only on the main thread. The caller's
     * coroutine must therefore resume on the main thread after getOtherUser returns.
     */
    suspend fun fetchComehomer(userId: String) {
        _comehomer.value = Loading
        _comehomer.value = userRepository.getOtherUser(userId)
    }

    suspend fun ackNewFollower(followerId: String) {
        userRepository.ackNotification(
            NotificationBody("follower", followerId)
        )
    }

    /**
     * Every call creates a separate LiveData. Its block starts when it is first observed and is
     * cancelled 5000 ms after the last observer leaves.
     */
    fun getUpcomingEvents(organizerId: String): LiveData<Result<List<Experience>>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        emit(comehomerRepository.getUpcomingEvents(organizerId))
    }

    fun follow(comehomerId: String): LiveData<Result<FollowResponse>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        emit(userRepository.followUser(comehomerId))
    }

    fun unfollowOrganizer(comehomerId: String): LiveData<Result<FollowResponse>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        emit(userRepository.unfollowUser(comehomerId))
    }

    fun block(comehomer: Comehomer): LiveData<Result<FollowResponse>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        // blockPurchases is always false here, so this blocks the user with that option turned
        // off.
        emit(userRepository.blockUser(comehomer.id, blockPurchases = false))
    }

    fun unlock(comehomer: Comehomer): LiveData<Result<FollowResponse>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        emit(userRepository.unlockUser(comehomer.id))
    }

    fun report(reason: String): LiveData<Result<String>> = liveData(timeoutInMs = 5000) {
        emit(Loading)
        // If comehomer holds Loading or any other result that is not DataSuccess, error() throws
        // IllegalStateException inside the block after Loading has already been emitted.
        val comehomer = when (val result = comehomer.value) {
            is DataSuccess -> result.data
            else -> error("reporting null comehomer")
        }
        emit(userRepository.reportUser(comehomer.id, reason))
    }
}
