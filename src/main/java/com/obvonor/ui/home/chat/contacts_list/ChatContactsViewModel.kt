/*
 * Exposes a paged contact list that reloads whenever the search key changes, and opens a chat with
 * a chosen contact. Selecting a contact asks the user repository for a chat, connects to Sendbird,
 * fetches the group channel and emits its URL on a shared flow.
 */
package com.obvonor.ui.home.chat.contacts_list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.cachedIn

import com.obvonor.model.BaseComehomer
import com.obvonor.network.DataSuccess
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.home.chat.sendbirdConnect

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.sendbird.android.channel.GroupChannel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChatContactsViewModel(
    private val userRepository: UserRepository,
    internal val comehomerRepository: ComehomerRepository,
) : BaseViewModel() {
    val searchKey = MutableStateFlow("")
    /**
     * flatMapLatest drops the previous key's pager when a new key arrives, so each key gets a
     * fresh data source; cachedIn keeps loaded pages across collectors, and the value stays null
     * until the first PagingData arrives.
     */
    val contactsPaged: StateFlow<PagingData<BaseComehomer>?> = searchKey.flatMapLatest {
        Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance =  5,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { ChatContactsDataSource(comehomerRepository, it) }
        ).flow
    }.cachedIn(viewModelScope).stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _chatChannelUrlLoaded = MutableSharedFlow<String>()
    /**
     * With no replay, a URL emitted while nobody collects is lost.
     */
    val chatChannelUrlLoaded: SharedFlow<String> = _chatChannelUrlLoaded.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    fun startChatWithContact(contact: BaseComehomer): Job = viewModelScope.launch {
        val result = userRepository.startChat(contact.id)
        // Any non-success result ends the job without emitting anything.
        if (result !is DataSuccess)
            return@launch
        sendbirdConnect({
            GroupChannel.getChannel(result.data) { groupChannel, e ->
                e?.let {
                    it.printStackTrace()
                    Firebase.crashlytics.recordException(it)
                }
                // A channel error is printed and recorded; without a channel nothing is emitted.
                groupChannel ?: return@getChannel
                postChannel(groupChannel.url)
            }
        })
    }

    /**
     * The channel callback is not a coroutine, so emitting goes through a new launch in the view
     * model scope.
     */
    private fun postChannel(channelUrl: String) = viewModelScope.launch {
        _chatChannelUrlLoaded.emit(channelUrl)
    }
}
