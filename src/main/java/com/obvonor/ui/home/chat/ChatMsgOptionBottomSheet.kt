/*
 * Stores the delete callback and text to copy on the activity-shared ChatMsgOptionsViewModel, then
 * shows the message options sheet on the activity's fragment manager.
 */
package com.obvonor.ui.home.chat

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.getSharedViewModel

fun Fragment.chatMsgOptionsBottomsheet(deleteListener: (() -> Unit)? = null, textToCopy: String) {

    val viewModel: ChatMsgOptionsViewModel = getSharedViewModel()
    viewModel.deleteListener = deleteListener
    viewModel.textToCopy = textToCopy
    ChatMsgOptionsBottomSheet().show(requireActivity().supportFragmentManager, "PicSource")
}
