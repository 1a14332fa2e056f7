/*
 * Names the three actions offered for a chat message.
 */
package com.obvonor.ui.home.chat

enum class ChatMessageOptionActions {
  Delete,
  Reply,
  Copy
}
