@file:JvmName("ChatFragmentKt")

package com.obvonor.ui.home.chat

/**
 * File-private, so the same name can appear in other files of this package without clashing.
 */
private const val TAG = "ChatFragment"
