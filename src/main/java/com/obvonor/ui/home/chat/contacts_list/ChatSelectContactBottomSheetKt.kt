@file:JvmName("ChatSelectContactBottomSheetKt")

package com.obvonor.ui.home.chat.contacts_list

/**
 * The data key holds the chat channel URL string.
 */
const val KEY_CHAT_CONTACT_SELECTED_REQUEST_KEY = "contactSelected"
const val KEY_CHAT_CONTACT_SELECTED_DATA_KEY = "contactID"
