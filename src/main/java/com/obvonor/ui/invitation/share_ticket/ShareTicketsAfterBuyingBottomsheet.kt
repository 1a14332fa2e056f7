/*
 * Bottom sheet that lists the pending tickets from its navigation arguments, each shareable
 * through FriendsTicketAdapter, under a pluralized instruction line. onCreateView creates the
 * binding that onViewCreated then fills. When the sheet is dismissed in any way, it posts an empty
 * fragment result under a fixed key so a listener can react.
 */
package com.obvonor.ui.invitation.share_ticket

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.BottomsheetShareTicketAfterBuyingBinding
import com.obvonor.model.InvitationTicketStatus
import com.obvonor.ui.addVerticalItemDecoration
import com.obvonor.utils.AutoExpandBottomSheetDialogFragment

class ShareTicketsAfterBuyingBottomsheet : AutoExpandBottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetShareTicketAfterBuyingBinding
    private val args: ShareTicketsAfterBuyingBottomsheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetShareTicketAfterBuyingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-pending tickets are dropped, and this count also selects the plural form. For
        // example, 2 pending out of 3 tickets shows two rows and uses the plural text for quantity
        // 2.
        val pendingTickets = args.tickets.filter { it.status == InvitationTicketStatus.pending }
        // No horizontalMargin is passed, so the rows keep the margins from their layout.
        val adapter = FriendsTicketAdapter(pendingTickets)

        binding.apply {
            ticketList.adapter = adapter
            instructions.text = resources.getQuantityText(
                R.plurals.buy_for_a_friend_share_after_buying_label,
                pendingTickets.size)

            ticketList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            ticketList.addVerticalItemDecoration()

            close.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * onDismiss runs for the close button and for any other way the dialog closes, so every one of
     * them posts the result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The key matches SHARE_TICKETS_AFTER_BUYING_DISMISSED_REQUEST_CODE, and the bundle is
        // empty because only the event matters.
        setFragmentResult("SHARE_TICKETS_AFTER_BUYING_DISMISSED", bundleOf())
        super.onDismiss(dialog)
    }
}

/**
 * The key a listener should register under. It is the same string used in onDismiss.
 */
const val SHARE_TICKETS_AFTER_BUYING_DISMISSED_REQUEST_CODE = "SHARE_TICKETS_AFTER_BUYING_DISMISSED"
