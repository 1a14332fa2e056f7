/*
 * Lets the user confirm a phone number by typing the SMS code and tapping next. Each edit of the
 * code view is stored in the view model's code validator, and the next button asks the view model
 * to verify the phone with that code. On success, an empty "verifyPhone" result is sent and the
 * screen is popped. A 409 error that carries conflicting-account data opens the switch-account
 * screen instead. When that screen reports "SWITCH_ACCOUNT_COMPLETED", the same result key is sent
 * with accountSwitched set to true. A countdown shows in the resend text, and resending works only
 * after the code has expired.
 */
package com.obvonor.ui.home.profile.verify

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.databinding.FragmentPhoneCodeBinding
import com.obvonor.model.ConflictUser
import com.obvonor.model.User
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.hideKeyboard
import com.obvonor.ui.home.HomeActivity
import com.obvonor.widgets.extensions.formatCountdown
import com.obvonor.widgets.loadingbutton.LoadingButton
import com.bellato.smsconfirmationview.SmsConfirmationView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * for verify account phone number
 * input sms-content and click button to confirm
 */
class PhoneCodeFragment : ObvonorFragment(), SmsConfirmationView.OnChangeListener {

    /**
     * The view model gets the phone number and date from the fragment arguments, and
     * requireArguments throws if none were given.
     */
    private val phoneViewModel: PhoneCodeViewModel by viewModel {
        parametersOf(
            requireArguments().getString("phoneNumber"),
            requireArguments().getLong("date")
        )
    }

    lateinit var binding: FragmentPhoneCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener is already active when the switch-account screen
        // hands back its result.
        setFragmentResultListener("SWITCH_ACCOUNT_COMPLETED") { _, _ ->
            val bundle = Bundle()
            bundle.putBoolean("accountSwitched", true)
            setFragmentResult("verifyPhone", bundle)
            // Popping runs in the view lifecycle scope after a 100 ms delay, so it is cancelled if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                findNavController().popBackStack()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar?.setNavigationOnClickListener { navController.popBackStack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPhoneCodeBinding.inflate(inflater, container, false)
        binding.viewModel = phoneViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.smsCodeView.setOnChangeListener(this)

        binding.btnNext.setOnClickListener {
            hideKeyboard()
            // Each tap starts a new verify request and observes the LiveData it returns.
            phoneViewModel.phoneVerifyCode().observe(viewLifecycleOwner,
                ObvonorObserver<User>(
                    isLoading = {
                        binding.smsCodeView.isEnabled = !it
                        LoadingButton.setLoading(binding.btnNext, it)
                    },
                    onError = {
                        if (it.statusCode == 409) {
                            // Conflict data that ConflictUser cannot parse falls through to the
                            // generic error handling below.
                            val data = it.error.data

                            // pass phone number to the switch account screen
                            ConflictUser.initFromData(data)?.let { conflictUser ->
                                val phoneNumber = phoneViewModel.phoneNumber
                                // The code is always set here, because onCodeChange posts every
                                // edit before the button can be used.
                                val code = phoneViewModel.codeValidator.validatorValue.value!!
                                navigate(PhoneCodeFragmentDirections.toSwitchAccount(conflictUser, phoneNumber, code))
                                // Returning here skips the generic error handling.
                                return@ObvonorObserver
                            }
                        }
                        onError(it)
                    },
                    onSuccess = {
                        setFragmentResult("verifyPhone", Bundle())
                        findNavController().popBackStack()
                    })
            )
        }

        binding.textVerified.setOnClickListener {
            // Taps are ignored until the code has expired.
            if (phoneViewModel.expired.value == true) {
                phoneViewModel.phoneSendCode().observe(viewLifecycleOwner,
                    getObserver {

                    }
                )
            }
        }

        // The two timer values fill the countdown string, which is parsed as HTML.
        phoneViewModel.codeTimer.observe(viewLifecycleOwner) {
            binding.textVerified.text = Html.fromHtml(
                String.formatCountdown(
                    requireActivity(), 0, 0, it.first, it.second,
                    phoneViewModel.phoneNumber
                )
            )
        }

        phoneViewModel.expired.observe(viewLifecycleOwner) {
            if (it)
                // Once the code expires, this text replaces the countdown.
                binding.textVerified.text = getString(R.string.common_labels_phone_code_resend_allowed)
        }

        return binding.root
    }


    override fun onCodeChange(code: String, isComplete: Boolean) {
        // Partial codes are stored too, and postValue applies them asynchronously.
        phoneViewModel.codeValidator.validatorValue.postValue(code)
    }

}

/**
 * These keys match the string literals used above for the result request and its bundle.
 */
const val KEY_VERIFY_PHONE_NUMBER_RESULT_REQUEST_CODE = "verifyPhone"

const val KEY_VERIFY_PHONE_RESULT_DATA_ACCOUNT_SWITCHED = "accountSwitched"
