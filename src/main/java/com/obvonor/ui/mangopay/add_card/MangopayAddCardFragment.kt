/*
 * Collects a new card's number, expiry and CVV, and embeds the billing form while billing data is
 * invalid. Pressing register with invalid billing data saves it first, and only the resulting
 * saveComplete event starts registerCard. With valid data, registration starts directly. When
 * registration completes, the new card id is returned as a fragment result and the screen pops
 * back.
 */
package com.obvonor.ui.mangopay.add_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.databinding.FragmentMangopayAddCardBinding
import com.obvonor.model.MangopayCardTypeAmex
import com.obvonor.model.isValid
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.extensions.visible
import com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.android.viewmodel.ext.android.viewModel

const val MANGOPAY_CARD_ADDED_REQUEST_CODE = "MANGOPAY_CARD_ADDED_REQUEST_CODE"
const val MANGOPAY_CARD_ADDED_RESULT_CARD_ID = "MANGOPAY_CARD_ADDED_RESULT_CARD_ID"

class MangopayAddCardFragment : ObvonorFragment() {

    private val viewModel: MangopayAddCardViewModel by viewModel()
    private val billingDataViewModel: MangopayBillingDataViewModel by viewModel()

    private lateinit var binding: FragmentMangopayAddCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMangopayAddCardBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(binding.toolbar)
        setupErrorWithBaseViewModel(viewModel)
        binding.viewModel = viewModel
        binding.billingDataViewModel = billingDataViewModel

        binding.registerCardButton.setOnClickListener {
            if (!billingDataViewModel.billingData.value.isValid()) {
                billingDataViewModel.save()
            } else {
                viewModel.registerCard()
            }
        }

        collectWhenStarted(viewModel.registrationComplete) {
            // The keys are string literals equal to the two constants above, so a result listener
            // must use the same values.
            setFragmentResult("MANGOPAY_CARD_ADDED_REQUEST_CODE", bundleOf("MANGOPAY_CARD_ADDED_RESULT_CARD_ID" to it))
            findNavController().popBackStack()
        }

        collectWhenStarted(billingDataViewModel.saveComplete) {
            viewModel.registerCard()
        }

        // The embedded billing form is visible only while billing data is invalid.
        collectWhenStarted(billingDataViewModel.billingData.map { it.isValid() }) {
            binding.embeddedBillingDataFragment.visible(!it)
        }
        // A custom end icon mode lets each card type set its own icon below.
        binding.cardNumberContainer.endIconMode = TextInputLayout.END_ICON_CUSTOM
        collectWhenStarted(viewModel.cardType) {
            // Amex is flagged as an error, and the mask, icon and CVV settings keep the previous
            // card type's values.
            if (it is MangopayCardTypeAmex) {
                binding.cardNumberContainer.error = getString(R.string.mango_add_card_number_error_amex)
            } else {
                binding.cardNumber.setMask(it.numberMask)
                binding.cardNumberContainer.setEndIconDrawable(it.icon)
                binding.cvv.hint = it.cvvHint
                binding.cvv.setMask(it.cvvMask)
            }
        }
        collectWhenStarted(viewModel.isCardNumberError) {
            binding.cardNumberContainer.error = when {
                // The Amex error takes precedence over the generic one, so a cleared number error
                // does not hide it.
                viewModel.cardType.value is MangopayCardTypeAmex -> getString(R.string.mango_add_card_number_error_amex)
                it -> getString(R.string.mango_add_card_number_error)
                else -> ""
            }
        }
        collectWhenStarted(viewModel.isExpirationDateError) {
            binding.expirationDateContainer.error = if (it) getString(R.string.mango_add_card_expire_error) else ""
        }
        collectWhenStarted(viewModel.isCvvError) {
            binding.cvvContainer.error = if (it) getString(R.string.mango_add_card_cvv_error) else ""
        }
        // The button shows loading while either the card registration or the billing save is
        // running.
        collectWhenStarted(
            combine(
                viewModel.loading,
                billingDataViewModel.loading,
            ) { x, y -> x || y }
        ) {
            binding.registerCardButton.setLoading(it)
        }
    }
}
