package com.obvonor.ui.home.home.event.chat.guest

/**
 * Told by the guest's read-only event chat when the guest asks to write to the host.
 */
interface ChatWithHostInterface {
    fun didSelectChatWithHost()
}
