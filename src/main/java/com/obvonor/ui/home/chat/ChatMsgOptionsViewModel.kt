/*
 * Holds the optional delete callback and the copyable text for message options.
 */
package com.obvonor.ui.home.chat

import androidx.lifecycle.ViewModel

class ChatMsgOptionsViewModel : ViewModel(
) {
    var deleteListener : (() -> Unit)? = null
    var textToCopy : String = ""
}
