package com.obvonor.ui.home.chat

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bugsnag.android.Bugsnag
import com.obvonor.model.Comehomer
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.ComehomerRepository
import com.obvonor.repos.user.UserRepository
import com.sendbird.android.GroupChannel
import kotlinx.coroutines.launch

private const val TAG = "ChatViewModel"

class ChatViewModel(
    private val comehomerRepository: ComehomerRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Get a list of [Comehomer]s from the repository and pass them to the view
     */
    val contacts = comehomerRepository.chatContacts.asLiveData()

    /**
     * Callback invoked with the URL of the chat channel to navigate to
     */
    var navigateToChannel: (String) -> Unit = {}

    /**
     * Get more contacts from the server
     */
    fun getMoreContacts(): LiveData<Result<Int>> = liveData(timeoutInMs = 5000L) {
        // Loading goes out first so observers can show progress; the block is cancelled after 5
        // seconds without an active observer.
        emit(Loading)
        emit(comehomerRepository.getMoreChat())
    }

    /**
     * Update the list of conversations
     *
     * @param term Search term. Default: ""
     */
    fun updateContacts(term: String = "") {
        // Runs in viewModelScope, so the update is cancelled when this view model is cleared.
        viewModelScope.launch {
            comehomerRepository.updateChat(term)
        }
    }

    /**
     * Callback to handle [Comehomer] selection
     *
     * @param contact Selected contact
     */
    fun onContactSelected(contact: Comehomer) {
        // Both chat ids are forced with !!, so a contact or current user without a chat id throws
        // here and no channel is created.
        val channelParams = groupChannelParams(listOf(contact.chat_id!!, userRepository.user_?.chat_id!!))
        GroupChannel.createChannel(channelParams) { channel, e ->
            if (e != null) {
                e.printStackTrace()
                Log.w(TAG, e.localizedMessage)
                Bugsnag.notify(e)
                return@createChannel
            }
            // Reached only when no error was reported.
            navigateToChannel(channel.url)
        }
    }
}
