/*
 * Shows a bottom sheet that lists payment methods from the parent fragment's checkout view model
 * and lets the user pick one or ask to add a card. Picking a method writes it back to the view
 * model and dismisses the sheet. Tapping the add-card row sends an empty fragment result under the
 * request-key constant and dismisses, so whoever listens for that key starts the card flow.
 */
package com.obvonor.ui.mangopay.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.BottomsheetMangopaySelectPaymentMethodBinding
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.mangopay.MangopayCheckoutViewModel
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Fragment-result key for the add-card request; a listener must register with this same string to
 * receive it.
 */
const val MANGOPAY_SELECT_PAYMENT_METHOD_ADD_CARD_REQUEST_CODE =
    "MANGOPAY_SELECT_PAYMENT_METHOD_ADD_CARD_REQUEST_CODE"

class MangopaySelectPaymentMethodBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * Resolved lazily because requireParentFragment throws until the sheet is attached; resolving
     * against the parent lets the sheet and its host share one view model.
     */
    private val viewModel by lazy {
        requireParentFragment().getViewModel<MangopayCheckoutViewModel>()
    }

    /**
     * Built at construction, but the lambda touches viewModel only on a click, after the view
     * exists.
     */
    private val adapter = MangopaySelectPaymentMethodAdapter {
        viewModel.selectPaymentMethod(it)
        dismiss()
    }
    private lateinit var binding: BottomsheetMangopaySelectPaymentMethodBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetMangopaySelectPaymentMethodBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.methods.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.methods.adapter = adapter
        binding.methods.addItemDecoration(
            MarginItemDecoration(
                bottom = resources.getDimension(R.dimen.margin_small).toInt()
            )
        )

        collectWhenStarted(viewModel.availablePaymentMethods) {
            adapter.items = it
        }
        // Null selections are dropped, so the adapter keeps its previous highlight instead of
        // clearing it.
        collectWhenStarted(viewModel.selectedPaymentMethod.filterNotNull()) {
            adapter.selectedMethod = it
        }

        // When cards are disabled, both the add-card row and its heading are hidden.
        val areCardsEnabled = viewModel.areCardsEnabled()
        binding.addCard.root.isVisible = areCardsEnabled
        binding.addCardTitle.isVisible = areCardsEnabled
        // The add-card row reuses the method-row layout, so the subtype is hidden and the name and
        // icon are set to generic card values.
        binding.addCard.subType.isVisible = false
        binding.addCard.name.text = getString(R.string.mango_payment_methods_cards_title)
        binding.addCard.icon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_card_provider_generic)
        )
        binding.addCard.root.setOnClickListener {
            // The bundle is empty; only the key carries meaning.
            setFragmentResult(MANGOPAY_SELECT_PAYMENT_METHOD_ADD_CARD_REQUEST_CODE, bundleOf())
            dismiss()
        }

        binding.closeButton.setOnClickListener { dismiss() }
    }

}
