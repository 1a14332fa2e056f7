/*
 * Relays a chat message chosen on an options screen to whoever listens for the outcome. setMessage
 * stores the message. delete, copy and reply then re-emit that stored message on their own flow.
 * If no message was set, or it was set to null, those three actions emit nothing.
 */
package com.obvonor.ui.home.chat

import androidx.lifecycle.viewModelScope
import com.obvonor.ui.BaseViewModel
import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatMsgOptionCallbackViewModel : BaseViewModel() {
  private val _message = MutableStateFlow<BaseMessage?>(null)
  /**
   * With no replay, a message emitted while nothing is collecting is dropped.
   */
  val onDelete = MutableSharedFlow<BaseMessage>()
  val onCopy = MutableSharedFlow<BaseMessage>()
  val onReply = MutableSharedFlow<BaseMessage>()

  fun setMessage(message: BaseMessage?): Job = viewModelScope.launch {
    _message.emit(message)
  }

  fun delete(): Job = viewModelScope.launch {
    _message.value?.let {
      onDelete.emit(it)
    }
  }

  fun copy(): Job = viewModelScope.launch {
    _message.value?.let {
      onCopy.emit(it)
    }
  }

  fun reply(): Job = viewModelScope.launch {
    _message.value?.let {
      onReply.emit(it)
    }
  }
}
