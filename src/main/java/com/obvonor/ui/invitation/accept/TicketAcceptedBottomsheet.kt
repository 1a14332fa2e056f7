/*
 * Shows a bottom sheet confirming that a ticket was accepted, with the given name in its title,
 * and calls the optional onClose callback whenever the sheet goes away. The name and callback only
 * live in the constructor. A sheet the system rebuilds from saved state has neither, so it closes
 * itself at once.
 */
package com.obvonor.ui.invitation.accept

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.BottomsheetTicketAcceptedBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment

/**
 * Both arguments have defaults, so the class also has the no-argument constructor used when the
 * sheet is recreated.
 */
class TicketAcceptedBottomsheet(private val name: String = "", private val onClose: (() -> Unit)? = null) : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetTicketAcceptedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its name and callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetTicketAcceptedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = getString(
            R.string.buy_for_a_friend_ticket_accepted_title,
            name
        )

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This runs on every way the sheet closes, including the close button, a swipe and the
     * self-dismiss in onCreate. For a recreated sheet, onClose is null and nothing is called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }

}
