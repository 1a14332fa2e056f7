/*
 * Shows a bottom sheet that lists the tickets received in the navigation arguments, with the
 * event's title and start date in its header. The view binding is inflated in onCreateView and
 * filled in onViewCreated, which fixes that order. The close button dismisses the sheet.
 */
package com.obvonor.ui.invitation.share_ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.BottomsheetShareTicketBinding
import com.obvonor.ui.addVerticalItemDecoration
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale

class ShareTicketsBottomsheet : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * This is lateinit and is assigned in onCreateView, so reading it before that point throws.
     */
    private lateinit var binding: BottomsheetShareTicketBinding
    private val args by navArgs<ShareTicketsBottomsheetArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetShareTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ticket array is copied into a List, which is the form the adapter takes.
        val adapter = FriendsTicketAdapter(args.tickets.toList())
        binding.ticketList.adapter = adapter
        binding.ticketList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // An empty IntArray is passed to the vertical item decoration.
        binding.ticketList.addVerticalItemDecoration(intArrayOf())

        binding.close.setOnClickListener {
            dismiss()
        }

        // The pattern gives the abbreviated weekday, the day number and the full month name in the
        // device locale. In an English locale, for example, this reads like "Sat 14 June".
        binding.eventDate.text = SimpleDateFormat("EEE d MMMM", Locale.getDefault()).format(args.event.dates.start)
        binding.eventTitle.text = args.event.title
    }
}
