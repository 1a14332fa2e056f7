/*
 * Sends one typed message to every chat channel of an event from a bottom sheet that opens fully
 * expanded. The event's chat data comes through the EventChatViewModel shared via Koin. When send
 * is tapped with non-empty text, eventChat() is observed for the list of channel URLs, which is
 * stored on the view model. A coroutine then resolves each URL to a channel and sends the text,
 * and the sheet dismisses without waiting for it.
 */
package com.obvonor.ui.home.home.event

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.obvonor.R
import com.obvonor.databinding.BottomsheetBroadcastMsgBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.home.chat.getChannelCoroutine
import com.obvonor.ui.home.chat.sendUserMessageCoroutine
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getSharedViewModel

/**
 * Tag for the debug log of how many chat URLs were received.
 */
private const val TAG = "BroadcastMsgBottomSheet"


class BroadcastMsgBottomSheet: BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetBroadcastMsgBinding

    /**
     * Koin's getSharedViewModel returns the instance scoped to the host activity, so chatUrls
     * written here can be read by other fragments of that activity.
     */
    internal val viewModel: EventChatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<EventChatViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetBroadcastMsgBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Makes the sheet's parent container transparent; the cast assumes the view already has a
     * parent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here because onCreate runs before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The show listener runs once the dialog's views exist, so the design_bottom_sheet
        // container can be found.
        dialog.setOnShowListener{ di: DialogInterface? ->
            val simpleDialog = di as? BottomSheetDialog
            val frameLayout: FrameLayout? =
                simpleDialog?.findViewById(R.id.design_bottom_sheet)
            // The !! throws if that container is missing; the state is then set to expanded
            // instead of the collapsed default.
            val behavior = BottomSheetBehavior.from(frameLayout!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.send.setOnClickListener {
            val message = binding.message
            // Only empty text is rejected, so whitespace-only text is still sent.
            if (message.text.isNotEmpty()) {
                // The observer is bound to viewLifecycleOwner, so it stops receiving updates when
                // the sheet's view is destroyed.
                viewModel.eventChat().observe(viewLifecycleOwner, ObvonorObserver(
                    onDataSuccess = { urls ->
                        viewModel.chatUrls = urls
                        Log.d(TAG, "${urls.size}")
                        // Send the message to every chat channel of the event
                        viewModel.viewModelScope.launch {
                            // viewModelScope outlives this fragment, so the sends launched here
                            // keep running after the dismiss() below.
                            urls.forEach {
                                // URLs for which no channel is returned are skipped, and no
                                // message is sent for them.
                                getChannelCoroutine(it)?.let { channel ->
                                    val text = binding.message.text.toString()
                                    sendUserMessageCoroutine(channel, text)
                                }
                            }
                        }

                        dismiss()
                    }
                ))
            }
        }
    }


}
