/*
 * Holds the ratings screen's profile result and the review list it observes. Review requests go to
 * the user repository, and their results come back only through its organizerReviews stream.
 */
package com.obvonor.ui.home.profile.ratings

import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.obvonor.model.Comehomer
import com.obvonor.model.UserReviews
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.NonNullMediatorLiveData
import com.obvonor.network.Result
import com.obvonor.network.notNull
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository

import kotlin.coroutines.EmptyCoroutineContext

class RatingsViewModel(
    private val comehomerRepository: ComehomerRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Starts as Loading, so observers see a loading state until setComehomer or fetchComehomer
     * supplies a value.
     */
    private val _comehomer =  MutableLiveData<Result<Comehomer>>(Loading)
    val comehomer : LiveData<Result<Comehomer>> = _comehomer

    /**
     * Mirrors the repository's review stream as LiveData and skips null values; updateReviews and
     * getMoreReviews change what it emits.
     */
    val reviews : NonNullMediatorLiveData<UserReviews> =  userRepository.organizerReviews.filterNotNull().asLiveData().notNull()

    fun setComehomer(comehomer : Comehomer){
        _comehomer.value = DataSuccess(comehomer)
    }

    suspend fun fetchComehomer(userId : String){
        _comehomer.value = Loading
        // Loading is posted first, so the screen shows progress while the repository call
        // suspends; its Result, success or failure, then replaces it.
        _comehomer.value = userRepository.getOtherUser(userId)
    }

    suspend fun updateReviews(userId: String, rating: Int?) {
        userRepository.updateReviews(userId, rating)
    }

    /**
     * A getter, so each access builds a new LiveData that emits Loading and then the result of
     * fetching the next page. The 5000 ms timeout keeps the block running for five seconds after
     * its last observer goes away.
     */
    val moreReview: LiveData<Result<Int>>
        get() = liveData(EmptyCoroutineContext, 5000L) {
            emit(Loading)
            emit(userRepository.getMoreReviews())
        }

}
