package com.obvonor.ui.home.chat

/**
 * Private to this file, so other files in the package can declare their own TAG.
 */
private const val TAG = "ChatChannelFragment"
