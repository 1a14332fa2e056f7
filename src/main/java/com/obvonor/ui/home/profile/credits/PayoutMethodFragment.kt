/*
 * Edits the payout account for the selected payout method: holder name, address and country, plus
 * one bank-detail block for IBAN, UK GBP or US USD accounts. The view model's flows drive the UI.
 * Stored payout data fills the fields, the selected payout option picks which detail block is
 * visible, and the selected country sets the country label. Two bottom sheets feed choices back:
 * the method picker through a child fragment result, and the country picker through a callback.
 * Save reads the fields into the matching PayoutData subtype and passes it to the view model, then
 * the screen pops when onSaved emits.
 */
package com.obvonor.ui.home.profile.credits

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentPayoutMethodBinding
import com.obvonor.model.IbanPayout
import com.obvonor.model.PayoutAccountType
import com.obvonor.model.PayoutData
import com.obvonor.model.RevolutPayout
import com.obvonor.model.UkGbpPayout
import com.obvonor.model.UsUsdPayout
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.utils.SelectCountryBottomsheet
import com.obvonor.widgets.KycView
import com.obvonor.widgets.loadingbutton.LoadingButton
import org.iban4j.BicFormatException
import org.iban4j.BicUtil
import org.iban4j.IbanFormatException
import org.iban4j.IbanUtil
import org.iban4j.InvalidCheckDigitException
import org.iban4j.UnsupportedCountryException
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.regex.Pattern

class PayoutMethodFragment : ObvonorFragment() {

    private lateinit var binding: FragmentPayoutMethodBinding

    private val args: PayoutMethodFragmentArgs by navArgs()
    /**
     * Koin builds the view model with the navigation argument payoutMethod as its parameter, so
     * the view model knows which method it is editing.
     */
    internal val viewModel: PayoutMethodViewModel by viewModel { parametersOf(args.payoutMethod) }

    /**
     * Read from the binding on each access, as binding is assigned only in onCreateView and again
     * whenever the view is recreated. Accesses must come after that.
     */
    private val detailViews: Sequence<LinearLayoutCompat>
        get() = sequenceOf(binding.detailsEur, binding.detailsGbp, binding.detailsUsd)

    /**
     * Switches the save button's loading state. It reads binding, so it must only run after
     * onCreateView has assigned binding.
     */
    override val isLoading: (Boolean) -> Unit = {
        LoadingButton.setLoading(binding.save, it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so a KYC result sent while this fragment
        // is on the back stack is still received. The user is refreshed only when the result flag
        // is true. A missing key reads as false and does nothing.
        setFragmentResultListener("kycResult") { requestKey, bundle ->
            if (requestKey == "kycResult") {
                val result = bundle.getBoolean("kycResultData")
                if (result)
                    viewModel.refreshUser()
            }
        }

        // The method picker is shown on childFragmentManager, so its result arrives here. Passing
        // this as the lifecycle owner ties delivery to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener("SELECT_PAYOUT_METHOD_REQUEST_CODE", this) { _: String, bundle: Bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("SELECT_PAYOUT_METHOD_RESULT_KEY", PayoutAccountOption::class.java)
            } else {
                bundle.getSerializable("SELECT_PAYOUT_METHOD_RESULT_KEY") as? PayoutAccountOption
            }?.let {
                viewModel.setSelectedPayoutAccountOption(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayoutMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HomeActivity.
        val homeActivity = requireActivity() as HomeActivity
        homeActivity.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { popBackStack() }
        // The same listener serves both the method field and the change-method button, so either
        // one opens the picker.
        val changeMethodListener: (View) -> Unit = { _: View ->
            SelectPayoutMethodMethodBottomsheet().show(childFragmentManager)
        }
        binding.methodType.setOnClickListener(changeMethodListener)
        binding.changeMethod.setOnClickListener(changeMethodListener)
        // The KYC panel is wired and updated only when both isMangopayEnabled and the showKyc
        // argument are true. Otherwise it is removed from layout.
        if (viewModel.isMangopayEnabled && args.showKyc) {
            binding.kycContainer.setUpListeners(this)
            viewModel.kycStatus.collectWhenStarted {
                KycView.setStatus(binding.kycContainer, it)
            }
        } else {
            binding.kycContainer.visibility = View.GONE
        }

        // Each emission rewrites the shared fields first and then only the fields of the matching
        // subtype. The other blocks keep whatever text they already hold.
        viewModel.payoutData.collectWhenStarted {
            Log.d("PayoutFragment", "$it")
            // A payout with no country, or a null payout, passes an empty code to
            // setSelectedCountryByCode.
            val countryCode = it?.country ?: ""
            viewModel.setSelectedCountryByCode(countryCode)
            binding.name.setText(it?.name)
            binding.surname.setText(it?.surname)
            binding.city.setText(it?.city)
            binding.address.setText(it?.address)
            binding.postCode.setText(it?.postalCode)
            // RevolutPayout and null have no bank-detail fields to fill here.
            when (val payout = it) {
                is IbanPayout -> {
                    binding.eurIban.setText(payout.iban)
                    binding.eurBic.setText(payout.bic)
                }

                is UkGbpPayout -> {
                    binding.gbpAccountNumber.setText(payout.account_number)
                    binding.gbpSortCode.setText(payout.sort_code)
                }

                is UsUsdPayout -> {
                    binding.usdAccountNumber.setText(payout.account_number)
                    binding.usdRoutingNumber.setText(payout.routing_number)
                }

                is RevolutPayout, null -> {}
            }
            // The watchers added by this call are attached after the setText calls above, so the
            // text restored in this emission does not trigger them.
            setupValidators(binding)
        }

        // The label resource and the visible detail block both follow the selected option's type.
        viewModel.selectedPayoutOption.collectWhenStarted {
            binding.methodType.setText(getString(it.label))
            toggleView(it.type)
        }
        binding.eurCountry.setOnClickListener {
            // The country sheet uses the activity's fragment manager and reports the choice
            // through its callback straight into the view model. selectedCountry then updates the
            // label below.
            SelectCountryBottomsheet({ viewModel.setSelectedCountry(it) }).show(
                requireActivity().supportFragmentManager,
                "SelectCountryBottomsheet"
            )
        }
        binding.eurBicLink.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.iban.com/iban-checker"))
            startActivity(i)
        }
        viewModel.selectedCountry.collectWhenStarted {
            // When no country is selected, the field shows a fixed fallback prompt.
            binding.eurCountry.setText(it?.label ?: "Seleziona la nazione")
        }
        // Builds the payout from whatever the fields currently contain. The watchers only show
        // errors, so a field that fails validation is still sent as typed. The country id falls
        // back to an empty string when no country is selected.
        binding.save.setOnClickListener {
            val type = viewModel.selectedPayoutOption.value.type
            // The type comes from selectedPayoutOption, not from the stored payout. For example,
            // stored IBAN data with uk_gbp now selected saves a UkGbpPayout built from the GBP
            // fields.
            val payout: PayoutData = when (type) {
                PayoutAccountType.us_usd -> {
                    UsUsdPayout(
                        account_type = type,
                        name = binding.name.text.toString(),
                        surname = binding.surname.text.toString(),
                        country = viewModel.selectedCountry.value?.id ?: "",
                        address = binding.address.text.toString(),
                        postalCode = binding.postCode.text.toString(),
                        city = binding.city.text.toString(),
                        account_number = binding.usdAccountNumber.text.toString(),
                        routing_number = binding.usdRoutingNumber.text.toString()
                    )
                }
                PayoutAccountType.uk_gbp -> {
                    UkGbpPayout(
                        account_type = type,
                        name = binding.name.text.toString(),
                        surname = binding.surname.text.toString(),
                        country = viewModel.selectedCountry.value?.id ?: "",
                        address = binding.address.text.toString(),
                        postalCode = binding.postCode.text.toString(),
                        city = binding.city.text.toString(),
                        account_number = binding.gbpAccountNumber.text.toString(),
                        sort_code = binding.gbpSortCode.text.toString()
                    )
                }
                PayoutAccountType.iban -> {
                    IbanPayout(
                        account_type = type,
                        name = binding.name.text.toString(),
                        surname = binding.surname.text.toString(),
                        country = viewModel.selectedCountry.value?.id ?: "",
                        address = binding.address.text.toString(),
                        postalCode = binding.postCode.text.toString(),
                        city = binding.city.text.toString(),
                        iban = binding.eurIban.text.toString(),
                        bic = binding.eurBic.text.toString()
                    )
                }
                else -> {
                    // Any other type, including the one for Revolut, shows this message as a toast
                    // and then throws IllegalStateException, so save is never called.
                    val message = "revolut not supported anymore"
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    throw IllegalStateException(message)
                }
            }
            // The screen leaves through the onSaved collector below, not here, so nothing pops if
            // saving never emits onSaved.
            viewModel.save(payout)
        }
        viewModel.onSaved.collectWhenStarted {
            popBackStack()
        }
    }

    /**
     * Each watcher checks the whole text on every change and either sets that field's error
     * message or clears it to null. The check happens in onTextChanged; the before and after hooks
     * do nothing.
     */
    private fun setupValidators(binding: FragmentPayoutMethodBinding) {
        binding.eurIban.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                try {
                    // IbanUtil.validate returns normally for a valid IBAN and throws otherwise.
                    // Only format, check-digit and unsupported-country exceptions become the field
                    // error. Any other exception is rethrown out of the watcher.
                    IbanUtil.validate(p0.toString())
                    binding.eurIban.error = null
                } catch (e: Exception) {
                    when (e) {
                        is IbanFormatException,
                        is InvalidCheckDigitException,
                        is UnsupportedCountryException -> {
                            // IBAN is not valid
                            binding.eurIban.error = getString(R.string.payout_method_window_iban_not_valid)
                        }
                        else -> throw e
                    }

                }
            }
        })
        binding.eurBic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                try {
                    // Only BicFormatException is caught. Any other exception thrown by
                    // BicUtil.validate propagates.
                    BicUtil.validate(p0.toString())
                    binding.eurBic.error = null
                } catch (e: BicFormatException) {
                     binding.eurBic.error = getString(R.string.payout_method_window_bic_not_valid)
                }

            }
        })
        binding.gbpAccountNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Exactly eight digits: "12345678" clears the error, "1234567" sets it.
                val pattern = Pattern.compile("^[0-9]{8}$")
                if (!pattern.matcher(p0).matches()) {
                     binding.gbpAccountNumber.error = getString(R.string.payout_method_window_account_not_valid)
                } else {
                     binding.gbpAccountNumber.error = null
                }
            }
        })
        binding.gbpSortCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Exactly six digits with no separators, so "123456" passes and "12-34-56" fails
                // on the hyphens.
                val pattern = Pattern.compile("^[0-9]{6}$")
                if (!pattern.matcher(p0).matches()) {
                     binding.gbpSortCode.error = getString(R.string.payout_method_window_sort_code_not_valid)
                } else {
                     binding.gbpSortCode.error = null
                }
            }
        })
        binding.usdAccountNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Six to seventeen digits: "12345" fails, "123456" passes, and an eighteen-digit
                // string fails.
                val pattern = Pattern.compile("^[0-9]{6,17}$")
                if (!pattern.matcher(p0).matches()) {
                     binding.usdAccountNumber.error = getString(R.string.payout_method_window_account_not_valid)
                } else {
                     binding.usdAccountNumber.error = null
                }
            }
        })
        binding.usdRoutingNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Exactly nine digits are accepted.
                val pattern = Pattern.compile("^[0-9]{9}$")
                if (!pattern.matcher(p0).matches()) {
                     binding.usdRoutingNumber.error = getString(R.string.payout_method_window_routing_not_valid)
                } else {
                     binding.usdRoutingNumber.error = null
                }
            }
        })
        binding.address.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Only empty text is rejected. A single space counts as a valid address here and
                // for city and post code below.
                binding.address.error =
                    if (p0.isNullOrEmpty()) getString(R.string.billing_window_address_error) else null
            }
        })
        binding.city.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.city.error =
                    if (p0.isNullOrEmpty()) getString(R.string.billing_window_city_error) else null
            }
        })
        binding.postCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.postCode.error =
                    if (p0.isNullOrEmpty()) getString(R.string.billing_window_zip_error) else null
            }
        })
    }

    /**
     * Shows at most one detail block and hides the rest. With a null type no block is shown, save
     * becomes invisible but keeps its space, and changeMethod is removed from layout.
     */
    private fun toggleView(type: PayoutAccountType?) {
        val toBeShown = typeToView(type)
        toBeShown?.isVisible = true
        // Compared by reference, so a null toBeShown hides all three blocks.
        detailViews.filter { it != toBeShown }.forEach { it.isGone = true }
        binding.save.isInvisible = type == null
        binding.changeMethod.isGone = type == null
    }

    /**
     * Maps only the three supported types to a block. Every other type, and null, maps to no view.
     */
    private fun typeToView(type: PayoutAccountType?): View? = when (type) {
        PayoutAccountType.us_usd -> binding.detailsUsd
        PayoutAccountType.uk_gbp -> binding.detailsGbp
        PayoutAccountType.iban -> binding.detailsEur
        else -> null
    }
}

/**
 * Private at top level, so it is visible only inside this file.
 */
private const val TAG = "PayoutFragment"
