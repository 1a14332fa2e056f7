/*
 * Displays a receipt in a full-screen bottom sheet, listing its items through ReceiptAdapter in a
 * vertical RecyclerView, with a button that closes the sheet.
 */
package com.obvonor.ui.mangopay.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.BottomsheetReceiptBinding
import com.obvonor.model.PaymentReceipt
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.utils.FullScreenBottomSheetDialogFragment

/**
 * The receipt arrives only through the constructor. An instance built with the no-argument
 * constructor gets an empty receipt with no items.
 */
class ReceiptBottomSheet(private val receipt: PaymentReceipt = PaymentReceipt("", emptyList())) : FullScreenBottomSheetDialogFragment() {

    /**
     * The adapter is created along with the fragment, so it always shows the receipt given at
     * construction.
     */
    private val adapter = ReceiptAdapter(receipt)

    private lateinit var binding: BottomsheetReceiptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its receipt, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetReceiptBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.items.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.items.adapter = adapter

        // Each row gets a bottom gap of margin_small, and the float dimension is truncated to
        // whole pixels.
        binding.items.addItemDecoration(MarginItemDecoration(bottom = resources.getDimension(R.dimen.margin_small).toInt()))

        // Closing uses dismiss, while onCreate uses dismissAllowingStateLoss.
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
