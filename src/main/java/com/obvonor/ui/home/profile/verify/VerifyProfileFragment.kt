/*
 * Runs the profile verification step: Next submits personal info through the view model, then
 * either closes the screen with a result or requests a phone code and opens the code screen. The
 * phone code screen answers under "verifyPhone", which this fragment re-emits under its own
 * request key before popping itself. The success, hidden-phone and failure paths each set a result
 * before popping; the toolbar back button pops without one.
 */
package com.obvonor.ui.home.profile.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.obvonor.R
import com.obvonor.databinding.FragmentVerifyProfileBinding
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.Success
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.hideKeyboard
import com.obvonor.ui.home.HomeActivity

import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.viewModel

const val KEY_VERIFY_PROFILE_RESULT_REQUEST_CODE = "verifyProfile"
/**
 * Present only when relayed from the phone step; the hidden-phone and failure paths send an empty
 * bundle instead.
 */
const val KEY_VERIFY_PROFILE_RESULT_DATA_ACCOUNT_SWITCHED = "accountSwitched"

class VerifyProfileFragment : ObvonorFragment() {

    private lateinit var binding: FragmentVerifyProfileBinding

    private val verificationViewModel by viewModel<VerifyProfileModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so it is in place whenever the phone code screen posts
        // "verifyPhone"; getBoolean gives false if that bundle lacks the flag.
        setFragmentResultListener("verifyPhone") { _, bundle ->
            // Pass up fragment result to parent
            setFragmentResult(
                KEY_VERIFY_PROFILE_RESULT_REQUEST_CODE,
                bundleOf(KEY_VERIFY_PROFILE_RESULT_DATA_ACCOUNT_SWITCHED to bundle.getBoolean("accountSwitched"))
            )
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyProfileBinding.inflate(inflater, container, false).apply {
            // Layout LiveData is observed through the view lifecycle, so updates stop when the
            // view is destroyed even though the fragment lives on.
            lifecycleOwner = this@VerifyProfileFragment.viewLifecycleOwner
            viewModel = verificationViewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        binding.btnNext2.setOnClickListener {
            hideKeyboard()

            // Runs in lifecycleScope, so the coroutine is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                when (verificationViewModel.verifyPersonalInfo()) {
                    is Success -> {
                        if (verificationViewModel.isPhoneHidden) {
                            // Phone is hidden: close this fragment without phone verification
                            setFragmentResult(KEY_VERIFY_PROFILE_RESULT_REQUEST_CODE, bundleOf())
                            findNavController().popBackStack()
                            return@launch
                        }

                        // The observer toggles the button's loading state, passes errors to
                        // onError and on success opens the code screen with the validated number
                        // and countDown as "date"; the !! throws if the validator holds no value.
                        val sendPhoneCode = verificationViewModel.phoneSendCode()
                        sendPhoneCode.observe(viewLifecycleOwner, ObvonorObserver(
                            isLoading = {
                                binding.btnNext2.setLoading(it)
                            },
                            onError = onError,
                            onSuccess = {
                                navController.navigate(
                                    R.id.phoneCodeFragment,
                                    bundleOf(
                                        "phoneNumber" to verificationViewModel.phoneValidatorModel.validatorValue.value!!,
                                        "date" to verificationViewModel.countDown
                                    ),
                                    defaultNavOptions
                                )
                            }
                        ))
                    }
                    else -> {
                        // Any non-Success outcome closes the screen with the same empty result as
                        // the hidden-phone path.
                        setFragmentResult(KEY_VERIFY_PROFILE_RESULT_REQUEST_CODE, bundleOf())
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
