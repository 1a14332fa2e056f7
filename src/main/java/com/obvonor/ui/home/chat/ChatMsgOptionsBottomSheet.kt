/*
 * Shows a bottom sheet of chat message actions, showing only the buttons whose actions were passed
 * in as navigation arguments. Each visible button calls a view model shared with the host through
 * Koin and then dismisses the sheet. The screen that opened the sheet therefore gets the user's
 * choice through that shared view model, not through a return value.
 */
package com.obvonor.ui.home.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.obvonor.databinding.BottomsheetOptionsBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import org.koin.android.viewmodel.ext.android.getSharedViewModel

class ChatMsgOptionsBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    private val args by navArgs<ChatMsgOptionsBottomSheetArgs>()

    private lateinit var binding: BottomsheetOptionsBinding

    /**
     * This is resolved lazily, on the first button click, when the fragment is already attached.
     * NONE skips locking because click listeners run on the main thread.
     */
    private val callbackViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ChatMsgOptionCallbackViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, and onViewCreated relies on it having been set first.
        binding = BottomsheetOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Options arrive as enum ordinals
        val options = args.options.map {
            // Each int indexes ChatMessageOptionActions.values(), so an index outside the enum's
            // range throws here. The sender must encode the options with the same enum order.
            ChatMessageOptionActions.values()[it]
        }

        binding.delete.isVisible = options.contains(ChatMessageOptionActions.Delete)
        binding.delete.setOnClickListener {
            callbackViewModel.delete()
            dismiss()
        }

        binding.copy.isVisible = options.contains(ChatMessageOptionActions.Copy)
        binding.copy.setOnClickListener {
            callbackViewModel.copy()
            dismiss()
        }

        binding.reply.isVisible = options.contains(ChatMessageOptionActions.Reply)
        binding.reply.setOnClickListener {
            callbackViewModel.reply()
            dismiss()
        }
    }
}
