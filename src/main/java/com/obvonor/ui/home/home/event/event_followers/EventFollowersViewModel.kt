/*
 * Gives the followers screen a paged stream of an event's followers and a one-off signal carrying
 * a chat channel URL. Followers load 20 at a time without placeholders, and the next page is
 * requested within 5 items of the end. cachedIn keeps loaded pages across collectors while the
 * ViewModel lives.
 */
package com.obvonor.ui.home.home.event.event_followers

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvonor.model.BaseComehomer
import com.obvonor.network.DataSuccess
import com.obvonor.repos.EventFollowersPagingSource
import com.obvonor.repos.EventRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class EventFollowersViewModel(
    internal val eventRepository: EventRepository,
    internal val eventId: String
) : BaseViewModel() {

    val followersPaged: Flow<PagingData<BaseComehomer>> = Pager(
        PagingConfig(
            pageSize = 20,
            prefetchDistance = 5,
            enablePlaceholders = false,
            initialLoadSize = 20
        )
    ) {
        EventFollowersPagingSource(
            eventRepository, eventId
        )
    }.flow.cachedIn(viewModelScope)

    private val _onChatReady = MutableSharedFlow<String>()
    val onChatReady = _onChatReady.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Emits the channel URL only on DataSuccess with a non-null value, so errors emit nothing.
     * Because onChatReady shares lazily with no replay, an emission sent before anything collects
     * it is lost.
     */
    fun requestChat(guestId: String) = viewModelScope.launch {
        val result = doCallWithLoading {
            eventRepository.chatWithGuest(eventId, guestId)
        }
        if (result is DataSuccess) {
            result.successValue?.let {
                _onChatReady.emit(it.channel_url)
            }
        }
    }
}
