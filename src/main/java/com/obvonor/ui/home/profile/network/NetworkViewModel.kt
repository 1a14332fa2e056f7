/*
 * Holds the paged followers, followed and matches lists, each built from its own paging source
 * over ComehomerRepository and cached in viewModelScope. follow changes a comehomer optimistically
 * and publishes it through changedComehomer, a replay-one shared flow that the tab fragments
 * collect to refresh their lists. The current user is read when the view model is constructed.
 */
package com.obvonor.ui.home.profile.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvonor.model.BaseComehomer
import com.obvonor.model.User
import com.obvonor.network.Failure
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.FollowedPagingSource
import com.obvonor.repos.FollowersPagingSource
import com.obvonor.repos.MatchesPagingSource
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class NetworkViewModel(
    private val comehomerRepository: ComehomerRepository,
    internal val userRepository: UserRepository
) : ViewModel() {

    /**
     * cachedIn keeps loaded pages across re-collection, for example when a tab's view is
     * recreated. With 20 items loaded and prefetchDistance 5, scrolling to item 15 requests the
     * next 20; the other two pagers use the same config.
     */
    val followersPaged: Flow<PagingData<BaseComehomer>> = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20, prefetchDistance = 5)) {
        FollowersPagingSource(comehomerRepository)
    }.flow.cachedIn(viewModelScope)

    val followedPaged: Flow<PagingData<BaseComehomer>> = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20, prefetchDistance = 5)) {
        FollowedPagingSource(comehomerRepository)
    }.flow.cachedIn(viewModelScope)

    val matchesPaged: Flow<PagingData<BaseComehomer>> = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20, prefetchDistance = 5)) {
        MatchesPagingSource(comehomerRepository)
    }.flow.cachedIn(viewModelScope)

    var destination: String? = null
    /**
     * Because of replay 1 with DROP_OLDEST, emit never suspends and each new value replaces the
     * previous one. The tryEmit(null) seed gives every new collector a value immediately.
     */
    private val _changedComehomer = MutableSharedFlow<BaseComehomer?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(null) }
    val changedComehomer: SharedFlow<BaseComehomer?> = _changedComehomer

    /**
     * The !! throws while the view model is being constructed if userRepository has no user.
     */
    val user: User = userRepository.user_!!

    fun follow(comehomer: BaseComehomer): Job = viewModelScope.launch {
        // Optimistic update, reverted below if the request fails
        val attributes = comehomer.attributes
        attributes?.follower = true
        // match copies the followed flag: if followed is true, match becomes true. When attributes
        // is null nothing changes, but the update is still published.
        attributes?.match = attributes?.followed ?: false
        onComehomerUpdate(comehomer)

        userRepository.followUser(comehomer.id).let {
            // On Failure, follower and match are both set to false whatever they were before, and
            // the comehomer is published again so the lists show the reverted state.
            if (it is Failure) {
                attributes?.follower = false
                attributes?.match = false
                onComehomerUpdate(comehomer)
            }
        }
    }

    /**
     * changedComehomer keeps only the latest emission. Every emission notifies collectors, even of
     * a comehomer equal to the last one, as a follow changes it in place.
     */
    fun onComehomerUpdate(comehomer: BaseComehomer): Job = viewModelScope.launch {
        _changedComehomer.emit(comehomer)
    }
}
