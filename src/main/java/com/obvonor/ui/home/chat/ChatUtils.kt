package com.obvonor.ui.home.chat

class ChatUtils {
    companion object {
        /**
         * One flag shared by the whole process through the companion; it starts false.
         */
        var isConnected = false
    }
}
